/*
 * Routes a connection error for one address to the registered fail informer when one is set,
 * otherwise to the connection layer.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

/**
 * 连接错误处理：有注册外部监听器时回调，否则走统一的 InfoConnectError。
 */
internal fun handleConnectionError(address: String) {
    if (RtBluetooth._connectFailInformer == null) {
        // The !! requires a connection here and throws if it is null.
        RtBluetooth.channelHandler.connection!!.tell(
            address, BluetoothConnectionManagement.Companion.Command.InfoConnectError
        )
    } else {
        RtBluetooth._connectFailInformer?.onConnectError(address)
    }
}
