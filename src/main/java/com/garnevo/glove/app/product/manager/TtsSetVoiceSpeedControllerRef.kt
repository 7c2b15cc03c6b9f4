/*
 * Mutable property reference bound to one RtVoice.TTS, reading and writing its _controller field
 * directly.
 */
package com.garnevo.glove.app.product.manager

import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class TtsSetVoiceSpeedControllerRef(tts: RtVoice.TTS) : MutablePropertyReference0Impl(tts, RtVoice.TTS::class.java, "_controller", "get_controller()Lcom/tencent/qcloudtts/LongTextTTS/LongTextTtsController;", 0) {
    /**
     * Returns the field's current value, which may be null before a controller is set.
     */
    override fun get(): Any? {
        return (this.receiver as RtVoice.TTS)._controller
    }

    override fun set(value: Any?) {
        (this.receiver as RtVoice.TTS)._controller = value as LongTextTtsController?
    }
}
