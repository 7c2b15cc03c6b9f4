/*
 * Mutable holder pairing an integer index with a float derivative value.
 */
package com.garnevo.glove.lib.algorithm.entity

class FirstDerivative {
    var index: Int = 0
    var derivative: Float = 0.toFloat()
}
