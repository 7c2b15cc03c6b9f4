package com.garnevo.glove.app.product.entity

/**
 * 传送进度
 * @Ordinary 正常空闲状态，为Init状态
 * @GR 手势识别
 * @VP 文本播放
 * @MVR 手动语音识别
 *
 * @LVR 持续语音识别
 * */
enum class Progress {
    /**
     * Ordinary is the idle value and corresponds to ProgressState.Init.
     */
    Ordinary,
    GR,
    VP,
    MVR,
    LVR
}
