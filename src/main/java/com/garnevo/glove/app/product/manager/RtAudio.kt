package com.garnevo.glove.app.product.manager

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper

/**
 * Short prompt sounds, played on the music stream while holding transient audio focus.
 */
object RtAudio {
    /** Played when speech synthesis has not started in time. */
    const val ttsSynthesisFailedAudio = ToneGenerator.TONE_PROP_NACK

    private const val _durationMs = 400

    fun focusAndPlay(tone: Int) {
        val audioManager = Rt.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        toneGenerator.startTone(tone, _durationMs)
        Handler(Looper.getMainLooper()).postDelayed({
            toneGenerator.release()
            audioManager.abandonAudioFocus(null)
        }, _durationMs.toLong())
    }
}
