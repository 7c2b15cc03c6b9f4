/*
 * Process-wide singleton of integer tolerances for pitch, roll, yaw and five fingers.
 */
package com.garnevo.glove.lib.algorithm.entity

/**
 * Fields are mutable vars, so a change is seen by every reader.
 */
object Tolerance {
    var rightPitch: Int = 30
    var rightRoll: Int = 50
    var rightYaw: Int = 90
    var rightF1: Int = 35
    var rightF2: Int = 25
    var rightF3: Int = 25
    var rightF4: Int = 33
    var rightF5: Int = 35
}
