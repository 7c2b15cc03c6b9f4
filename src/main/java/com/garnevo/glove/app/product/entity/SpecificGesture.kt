/*
 * Turns a Gesture's centre values and spans into lower and upper bounds for five finger readings
 * and two sets of yaw, roll and pitch. Each field pair is produced by create; the constructor
 * takes values in the same order, name first, then Left before Right for every reading. The
 * Gesture's name is carried over unchanged.
 */
package com.garnevo.glove.app.product.entity

data class SpecificGesture(
    val GName: String,
    val F1Left: Int,
    val F1Right: Int,
    val F2Left: Int,
    val F2Right: Int,
    val F3Left: Int,
    val F3Right: Int,
    val F4Left: Int,
    val F4Right: Int,
    val F5Left: Int,
    val F5Right: Int,
    val YawLeft: Int,
    val YawRight: Int,
    val RollLeft: Int,
    val RollRight: Int,
    val PitchLeft: Int,
    val PitchRight: Int,
    val SoYawLeft: Int,
    val SoYawRight: Int,
    val SoRollLeft: Int,
    val SoRollRight: Int,
    val SoPitchLeft: Int,
    val SoPitchRight: Int,
) {
    companion object {
        /**
         * Each Left is value minus span and each Right is value plus span: f1 of 50 with f1Span 10
         * gives F1Left 40 and F1Right 60.
         */
        fun create(g: Gesture): SpecificGesture {
            return SpecificGesture(
                g.name, g.f1 - g.f1Span, g.f1 + g.f1Span,
                g.f2 - g.f2Span, g.f2 + g.f2Span,
                g.f3 - g.f3Span, g.f3 + g.f3Span,
                g.f4 - g.f4Span, g.f4 + g.f4Span,
                g.f5 - g.f5Span, g.f5 + g.f5Span,
                g.yaw - g.yawSpan, g.yaw + g.yawSpan,
                g.roll - g.rollSpan, g.roll + g.rollSpan,
                g.pitch - g.pitchSpan, g.pitch + g.pitchSpan,
                g.soYaw - g.soYawSpan, g.soYaw + g.soYawSpan,
                g.soRoll - g.soRollSpan, g.soRoll + g.soRollSpan,
                g.soPitch - g.soPitchSpan, g.soPitch + g.soPitchSpan,
            )
        }
    }
}
