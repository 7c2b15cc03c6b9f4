/*
 * Plain data class keeping a glove's Bluetooth address and code with an integer state.
 */
package com.garnevo.glove.app.product.database

/**
 * 怪异状态的手套信息
 */
data class LocalGloveExceptionalState(
    var bluetoothAddress: String,
    var code: String,
    var state: Int,
) {
    /**
     * Body property, left out of equals, hashCode and copy.
     */
    var id : Long = 0
}
