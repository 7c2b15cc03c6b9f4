package com.garnevo.glove.app.product.entity

/**
 * 状态机
 * @Init 手套应用初始化状态
 * @GestureRecognizing 手套进入手势识别状态
 * @VoicePlaying 手套进入语音播放状态
 * @ManualVoiceRecognizing 手套进入手动语音识别状态
 * @LastingVoiceRecognizing 手套进入持续语音识别状态
 * */
enum class ProgressState{
    /**
     * Each value lines up by position with a value of Progress.
     */
    Init,
    GestureRecognizing,
    VoicePlaying,
    ManualVoiceRecognizing,
    LastingVoiceRecognizing
}
