/*
 * Defines integer face-type codes and routes a type and value to the matching ViewPlay face
 * property; instances pair a type code with a display name.
 */
package com.garnevo.glove.lib.animation

class FaceItem {
    companion object {
        //类型
        val Face_None: Int = 0          //自定义

        val Face_Smile: Int = 1         //开心
        val Face_Amazed: Int = 2        //惊讶
        val Face_Anger: Int = 3         //生气
        val Face_Doubt: Int = 4         //疑惑
        val Face_Ill: Int = 5           //大哭
        val Face_Sorrow: Int = 6        //伤心
        val Face_Dislike: Int = 7       //不喜欢
        val Face_Blink: Int = 8         //眨眼

        /**
         * True only when the setting's type is the zero code Face_None.
         */
        fun IsFaceNone(settingFace: Face): Boolean =
            settingFace.FaceType == Face_None

        fun SetFace(
            view: ViewPlay,
            faceType: Int,
            faceValue: Float
        ) {
            // Each code sets exactly one ViewPlay property, so SetFace(view, 3, 0.5f) sets
            // FaceAnger to 0.5; Face_None and any unlisted code leave the view unchanged.
            when (faceType) {
                Face_Smile -> view.FaceSmile = faceValue
                Face_Amazed -> view.FaceAmazed = faceValue
                Face_Anger -> view.FaceAnger = faceValue
                Face_Doubt -> view.FaceDoubt = faceValue
                Face_Ill -> view.FaceIll = faceValue
                Face_Sorrow -> view.FaceSorrow = faceValue
                Face_Dislike -> view.FaceDislike = faceValue
                Face_Blink -> view.FaceBlink = faceValue
                Face_None -> {

                }
            }
        }
    }

    //类型
    var FaceType: Int = 0
    //名称
    var FaceName: String = ""

}
