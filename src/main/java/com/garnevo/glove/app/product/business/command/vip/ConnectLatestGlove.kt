/*
 * Runs CheckGloveExceptionalState on the latest device address, and sends RequestConnect for that
 * address through the channel handler's connection only when the check succeeds and does not mark
 * the glove invalid.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

suspend fun connectLatestGlove() {
    val cmd = CheckGloveExceptionalState(Rt.env).apply {
        input.bluetoothAddress = RtBluetooth.latestDeivceAddress
    }
    Rt.env.context.execute(cmd)
    // A failed check returns quietly, with no report from this function.
    if (!cmd.output.successful) {
        return
    }

    if (cmd.output.isGloveInValid) {
        Rt.report("\u6b64\u624b\u5957\u5904\u4e8e\u5f02\u5e38\u72b6\u6001\uff0c\u65e0\u6cd5\u8fde\u63a5\u3002")
        return
    }

    // With no connection, nothing is sent.
    val connection = RtBluetooth.channelHandler.connection
    connection?.tell(RtBluetooth.latestDeivceAddress, BluetoothConnectionManagement.Companion.Command.RequestConnect)
}
