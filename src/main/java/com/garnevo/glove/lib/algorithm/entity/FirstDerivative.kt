package com.garnevo.glove.lib.algorithm.entity

/**
 * Pairs an integer index with a float value; both start at zero.
 */
class FirstDerivative {
    var Index: Int = 0
    var Derivative: Float = 0.toFloat()
}
