package com.garnevo.glove.app.product.manager

import android.media.MediaRecorder

object RtMicrophone {
    /**
     * Tests the microphone by really starting a recording into the cache dir. Any exception from
     * the setup, prepare or start means unavailable.
     */
    fun isAvailable(): Boolean {
        var isAvailable = true
        // 创建录音器
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            mediaRecorder.setAudioEncoder(MediaRecorder.OutputFormat.DEFAULT)
            mediaRecorder.setOutputFile(Rt.appCacheDir + "/check_mic")
            // 准备录音器
            mediaRecorder.prepare()
            // 开始录音
            mediaRecorder.start()
        } catch (e: Exception) {
            // The recorder is still released below on this path too.
            isAvailable = false
        }
        // 释放录音器
        mediaRecorder.release()
        return isAvailable
    }

}
