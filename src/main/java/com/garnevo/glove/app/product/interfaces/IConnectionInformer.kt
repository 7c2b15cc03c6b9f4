/*
 * Callback contract for reporting connects and disconnects by device address.
 */
package com.garnevo.glove.app.product.interfaces

interface IConnectionInformer {
    // 设备地址
    fun onDisconnected(address: String)

    fun onConnected(address: String)


}
