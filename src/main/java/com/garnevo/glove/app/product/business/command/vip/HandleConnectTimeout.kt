/*
 * Routes a connect timeout for one address to the single registered fail informer, or, when none
 * is set, to the connection layer.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

/**
 * 连接超时处理：有注册外部监听器时回调，否则走统一的 InfoConnectTimeout。
 */
internal fun handleConnectTimeout(address: String) {
    if (RtBluetooth._connectFailInformer == null) {
        // The !! requires a connection here and throws if it is null.
        RtBluetooth.channelHandler.connection!!.tell(
            address, BluetoothConnectionManagement.Companion.Command.InfoConnectTimeout
        )
    } else {
        RtBluetooth._connectFailInformer?.onConnectTimeOut(address)
    }
}
