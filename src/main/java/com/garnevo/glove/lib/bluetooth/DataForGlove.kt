/*
 * One glove reading: five f values, each with a min and a max, four q components, battery, online
 * count and timestamp; valid defaults to true.
 */
package com.garnevo.glove.lib.bluetooth

data class DataForGlove(
    val f1: Float,
    val f2: Float,
    val f3: Float,
    val f4: Float,
    val f5: Float,

    val min_f1: Float,
    val min_f2: Float,
    val min_f3: Float,
    val min_f4: Float,
    val min_f5: Float,

    val max_f1: Float,
    val max_f2: Float,
    val max_f3: Float,
    val max_f4: Float,
    val max_f5: Float,

    val q0: Float,
    val q1: Float,
    val q2: Float,
    val q3: Float,

    val battery: Int,
    val onlineCount: Int,
    val timeStamp: Int,
    val valid: Boolean = true
)
