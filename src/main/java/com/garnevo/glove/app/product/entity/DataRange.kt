/*
 * Mutable holder of integer max and min bounds for right-prefixed channels: F1 to F5, pitch, yaw
 * and roll, and a separate So set of pitch, yaw and roll.
 */
package com.garnevo.glove.app.product.entity

class DataRange {
    /**
     * Every bound starts at 0, so an unset pair has max equal to min.
     */
    var rightF1MaxValue = 0
    var rightF1MinValue = 0
    var rightF2MaxValue = 0
    var rightF2MinValue = 0
    var rightF3MaxValue = 0
    var rightF3MinValue = 0
    var rightF4MaxValue = 0
    var rightF4MinValue = 0
    var rightF5MaxValue = 0
    var rightF5MinValue = 0
    var rightPitchMaxValue = 0
    var rightPitchMinValue = 0
    var rightYawMaxValue = 0
    var rightYawMinValue = 0
    var rightRollMaxValue = 0
    var rightRollMinValue = 0
    var rightSoPitchMaxValue = 0
    var rightSoPitchMinValue = 0
    var rightSoYawMaxValue = 0
    var rightSoYawMinValue = 0
    var rightSoRollMaxValue = 0
    var rightSoRollMinValue = 0
}
