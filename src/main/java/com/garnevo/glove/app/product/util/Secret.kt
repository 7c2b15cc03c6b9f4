/*
 * Process-wide holder for the voice secret; check isInited first, because reading voice throws
 * until it is assigned.
 */
package com.garnevo.glove.app.product.util

import com.garnevo.glove.app.product.entity.VoiceSecret

object Secret {
    lateinit var voice: VoiceSecret

    val isInited: Boolean
        get() {
            return ::voice.isInitialized
        }
}
