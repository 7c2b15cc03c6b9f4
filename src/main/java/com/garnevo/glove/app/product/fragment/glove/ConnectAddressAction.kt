/*
 * Stores the chosen device's address and display name on the fragment, shows the connecting state,
 * then requests a connection to that stored address.
 */
package com.garnevo.glove.app.product.fragment.glove

import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

internal class ConnectAddressAction(
  private val fragment: CalibratedGloveFragmentV2,
  private val address: String,
  private val displayName: String
) : () -> Unit {
  override fun invoke() {
    fragment._waitingConnectDeviceAddress = address
    fragment._waitingConnectDeviceName = displayName

    fragment.showConnecting()

    // With no connection handler present, nothing is requested, yet the connecting state stays
    // shown.
    RtBluetooth.channelHandler.connection?.tell(
      fragment._waitingConnectDeviceAddress,
      BluetoothConnectionManagement.Companion.Command.RequestConnect
    )
  }
}
