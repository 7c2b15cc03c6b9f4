/*
 * Holds one named gesture as mutable integers, compared and copied by value as a data class.
 */
package com.garnevo.glove.app.product.entity

/**
 * All numbers default to zero except the six orientation spans, which start at 180.
 */
data class Gesture(
    var name: String,
    var f1: Int = 0,
    var f2: Int = 0,
    var f3: Int = 0,
    var f4: Int = 0,
    var f5: Int = 0,
    var f1Span: Int = 0,
    var f2Span: Int = 0,
    var f3Span: Int = 0,
    var f4Span: Int = 0,
    var f5Span: Int = 0,
    var yaw: Int = 0,
    var pitch: Int = 0,
    var roll: Int = 0,
    var yawSpan: Int = 180,
    var pitchSpan: Int = 180,
    var rollSpan: Int = 180,
    var soYaw: Int = 0,
    var soPitch: Int = 0,
    var soRoll: Int = 0,
    var soYawSpan: Int = 180,
    var soPitchSpan: Int = 180,
    var soRollSpan: Int = 180)
