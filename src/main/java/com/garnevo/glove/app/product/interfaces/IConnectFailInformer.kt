/*
 * Callback contract for reporting connection timeouts and errors by device address.
 */
package com.garnevo.glove.app.product.interfaces

interface IConnectFailInformer {
    // 设备地址
    fun onConnectTimeOut(address: String)

    fun onConnectError(address: String)

}
