/*
 * Mutable record of one gesture sample: a timestamp, five calibration floats, four quaternion
 * components, pitch/roll/yaw and a frame integer.
 */
package com.garnevo.glove.lib.algorithm.entity

/**
 * Being a data class, equality and hash cover every field, so changing a field changes its hash if
 * the instance is a map key.
 */
data class GestureFormat(
    var timeStamp: Int = 0, var calibrationF1: Float = 0.toFloat(),
    var calibrationF2: Float = 0.toFloat(), var calibrationF3: Float = 0.toFloat(), var calibrationF4: Float = 0.toFloat(),
    var calibrationF5: Float = 0.toFloat(), var orgQ0: Float = 0.toFloat(),
    var orgQ1: Float = 0.toFloat(), var orgQ2: Float = 0.toFloat(), var orgQ3: Float = 0.toFloat(),
    var pitch: Float = 0.toFloat(), var roll: Float = 0.toFloat(), var yaw: Float = 0.toFloat(),
    var zFrame: Int = 0
)
