/*
 * Names the four gestures that begin and end recognition, repeat a trigger and trigger voice.
 */
package com.garnevo.glove.app.product.entity

data class GGRParams(
    var BeginRecognizingGesture: String,    // 开始采样手势
    var EndRecognizingGesture: String,  // 结束采样手势
    var RepeatTriggerGesture: String,   // 重复触发手势
    var VoiceTriggerGesture: String // 触发手势语音
) {
    /**
     * The shared default label for a gesture option, the same for every instance.
     */
    companion object {
        // 默认可选手势的名字
        val DefaultOptioinalGestureName = "[ 默认 ]"
    }
}
