/*
 * Plain mutable pose data: three neck angles, then for each side two fold flags, a position, a
 * rotation, values for five fingers and an elbow value, all starting at zero or false.
 */
package com.garnevo.glove.lib.animation

open class ViewGestureBase
{
    // No setter checks ranges, so any float, including NaN, is stored as given.
    var NeckPitch: Float = 0.0f
    var NeckYaw: Float = 0.0f
    var NeckRoll: Float = 0.0f

    // The Left block from here to LeftElbow is exactly the set CopyLeft copies; a field added here
    // must also be added there, or it will not be copied.
    var LeftThumbFold: Boolean = false
    var LeftOthersFold: Boolean = false

    var LeftPositionHorizontal: Float = 0.0f
    var LeftPositionVertical: Float = 0.0f
    var LeftPositionForward: Float = 0.0f

    var LeftRotationPitch: Float = 0.0f
    var LeftRotationYaw: Float = 0.0f
    var LeftRotationRoll: Float = 0.0f

    var LeftF1Inward: Float = 0.0f
    var LeftF1Downward: Float = 0.0f
    var LeftF1Bend: Float = 0.0f

    var LeftF2Swing: Float = 0.0f
    var LeftF2Top: Float = 0.0f
    var LeftF2Bottom: Float = 0.0f

    var LeftF3Top: Float = 0.0f
    var LeftF3Bottom: Float = 0.0f

    var LeftF4Top: Float = 0.0f
    var LeftF4Bottom: Float = 0.0f

    var LeftF5Top: Float = 0.0f
    var LeftF5Bottom: Float = 0.0f

    var LeftElbow: Float = 0.0f

    var RightThumbFold: Boolean = false
    var RightOthersFold: Boolean = false

    var RightPositionHorizontal: Float = 0.0f
    var RightPositionVertical: Float = 0.0f
    var RightPositionForward: Float = 0.0f

    var RightRotationPitch: Float = 0.0f
    var RightRotationYaw: Float = 0.0f
    var RightRotationRoll: Float = 0.0f

    var RightF1Inward: Float = 0.0f
    var RightF1Downward: Float = 0.0f
    var RightF1Bend: Float = 0.0f

    var RightF2Swing: Float = 0.0f
    var RightF2Top: Float = 0.0f
    var RightF2Bottom: Float = 0.0f

    var RightF3Top: Float = 0.0f
    var RightF3Bottom: Float = 0.0f

    var RightF4Top: Float = 0.0f
    var RightF4Bottom: Float = 0.0f

    var RightF5Top: Float = 0.0f
    var RightF5Bottom: Float = 0.0f

    var RightElbow: Float = 0.0f
}
