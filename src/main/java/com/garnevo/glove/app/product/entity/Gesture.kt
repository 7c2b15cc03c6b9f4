package com.garnevo.glove.app.product.entity

/**
 * Holds per-finger values F1 to F5 and two sets of yaw, pitch and roll, each paired with a span.
 * Angle spans default to 180, finger spans to 0.
 */
data class Gesture(
    var Name: String,
    var F1: Int = 0,
    var F2: Int = 0,
    var F3: Int = 0,
    var F4: Int = 0,
    var F5: Int = 0,
    var F1Span: Int = 0,
    var F2Span: Int = 0,
    var F3Span: Int = 0,
    var F4Span: Int = 0,
    var F5Span: Int = 0,
    var Yaw: Int = 0,
    var Pitch: Int = 0,
    var Roll: Int = 0,
    var YawSpan: Int = 180,
    var PitchSpan: Int = 180,
    var RollSpan: Int = 180,
    var SoYaw: Int = 0,
    var SoPitch: Int = 0,
    var SoRoll: Int = 0,
    var SoYawSpan: Int = 180,
    var SoPitchSpan: Int = 180,
    var SoRollSpan: Int = 180)
