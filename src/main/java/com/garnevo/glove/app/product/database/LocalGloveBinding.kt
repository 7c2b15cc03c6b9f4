/*
 * Plain data class tying a user id to a glove's Bluetooth address and code.
 */
package com.garnevo.glove.app.product.database

/**
 * 本地账号与手套的绑定关系
 */
data class LocalGloveBinding(
    var userId: Int,
    var bluetoothAddress: String,
    var code: String,
) {
    /**
     * Body property, left out of equals, hashCode and copy.
     */
    var id : Long = 0
}
