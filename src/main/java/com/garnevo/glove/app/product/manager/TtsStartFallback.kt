package com.garnevo.glove.app.product.manager

import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.CoroutineScope

// Reports use of the TTS controller before it has been initialized.
internal val ttsStartFallback: suspend CoroutineScope.() -> Unit = {
    CrashReport.postCatchedException(Throwable("tts not initialized"))
}
