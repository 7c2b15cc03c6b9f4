/*
 * A face setting as a type code and value, with a field-copy helper.
 */
package com.garnevo.glove.lib.animation

class Face {
    //类型
    var FaceType: Int = 0
    //数值
    var FaceValue: Float = 0F

    companion object {
        fun CopyTo(from: Face, to: Face) {
            to.FaceType = from.FaceType
            to.FaceValue = from.FaceValue
        }
    }
}
