/*
 * A plain () -> Unit that sends RequestDisconnect for the latest device address, and sends nothing
 * when the channel handler has no connection.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

object DisconnectLatestGlove: () -> Unit {

    override fun invoke() {
        val connection = RtBluetooth.channelHandler.connection
        connection?.tell(RtBluetooth.latestDeivceAddress, BluetoothConnectionManagement.Companion.Command.RequestDisconnect)
    }
}
