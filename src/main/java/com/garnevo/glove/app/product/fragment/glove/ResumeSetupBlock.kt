/*
 * Re-runs the sensor calibration command on every call, and on the first call only also installs a
 * connection informer. When the awaited address connects, it is saved as the new glove off the UI
 * thread. On success the UI drops that device's row, waits a second, clears the connecting flag,
 * shows the connected state and clears the waiting fields. On any disconnect it shows the
 * not-connected state and drops the row for that address.
 */
package com.garnevo.glove.app.product.fragment.glove

import androidx.core.view.children
import com.garnevo.glove.app.product.business.command.vip.CalibratedGloveSensors
import com.garnevo.glove.app.product.business.command.vip.SetNewGloveAddress
import com.garnevo.glove.app.product.business.command.vip.SetUpConnectGlove
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.GestureGroupRecognizingTestManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import kotlinx.coroutines.delay

internal class ResumeSetupBlock(private val fragment: CalibratedGloveFragmentV2) {
  suspend fun run() {
    // The calibration command receives the fragment's display callback and a test manager that
    // forwards realtime sensor data to the UI.
    val command = CalibratedGloveSensors(Rt.env).apply {
      input.apply {
        displayCalibrationData = fragment::displayCalibrationData
        gestureGroupRecognizingTestManager = GestureGroupRecognizingTestManager(
          actionRefreshGloveData = RtUI.realtimeSensorData::onRealtimeSensorDataArrived
        )
      }
    }

    Rt.env.context.execute(command)

    // The connection informer is only registered once per fragment
    if (fragment.doneSetupConnectGlove) return
    fragment.doneSetupConnectGlove = true

    val command2 = SetUpConnectGlove(Rt.env).apply {
      input.informer = object : IConnectionInformer {
        override fun onConnected(address: String) {
          // Only the address that ConnectAddressAction stored is saved; other connections are
          // ignored.
          if (fragment._waitingConnectDeviceAddress != address) return

          RtCoroutine.runWithinGlobalDefault {
            val command = SetNewGloveAddress(Rt.env).apply {
              input.apply {
                newGloveDeviceName = fragment._waitingConnectDeviceName
                newGloveDeviceAddress = address
              }
            }

            Rt.env.context.execute(command)

            if (command.output.successful) {
              RtCoroutine.runWithinGlobalUI {
                // The fragment may have detached while the address was being saved, so the UI is
                // left untouched.
                if (!fragment._attached) return@runWithinGlobalUI

                // Rows are matched by their tag, so every row's tag must be a non-null String
                // holding its address.
                fragment.viewBinding.llValidDevices.children.firstOrNull { it.tag as String == address }?.let {
                  fragment.viewBinding.llValidDevices.removeView(it)
                }

                delay(1000L)

                RtBluetooth.removeConnectFailInformer()
                synchronized(fragment) {
                  if (fragment._connecting) {
                    fragment._connecting = false
                  }
                }

                fragment.showConnected(fragment._waitingConnectDeviceName)

                fragment.addCurrentConnectionToAddressList()

                // Once these are cleared, later connect events no longer match an awaited address.
                fragment._waitingConnectDeviceAddress = ""
                fragment._waitingConnectDeviceName = ""

                // Dropping the address lets AddressFilterAction record it again if it is scanned
                // later.
                fragment.manipulateFoundAddressSync {
                  fragment._foundAddresses.remove(address)
                }
              }
            }
          }
        }

        // Unlike onConnected, this runs for any address.
        override fun onDisconnected(address: String) {
          RtCoroutine.runWithinGlobalUI {
            fragment.showNoConnected()

            fragment.viewBinding.llValidDevices.children.firstOrNull { it.tag as String == address }?.let {
              fragment.viewBinding.llValidDevices.removeView(it)
            }
          }
        }
      }
    }

    Rt.env.context.execute(command2)
  }
}
