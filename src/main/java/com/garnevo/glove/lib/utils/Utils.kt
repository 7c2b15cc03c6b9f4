/*
 * Converts dp and px, rounding by adding 0.5: 3dp at density 1.5 gives 5px.
 */
package com.garnevo.glove.lib.utils

fun dp2Px(dp: Int, dentisy: Float): Int {
    return (dp * dentisy + 0.5f).toInt()
}

fun px2Dp(px: Int, dentisy: Float): Int {
    return (px / dentisy + 0.5f).toInt()
}
