/*
 * Drives one device address through connect and disconnect via a BleService, as a state machine
 * keyed on the current state and the incoming command. transfer() picks a branch from the current
 * state; connect() and disconnect() set state and action together before calling the service, and
 * the terminal branches reset both. Each handled command sleeps one second before acting, so
 * transfer blocks its caller for that long. Timeouts and errors while connecting are retried until
 * shouldStopRetrying is set.
 */
package com.garnevo.glove.lib.bluetooth

import com.ble.ble.BleService

class ConnectionManager(val address: String, val service: BleService) {

    private val _lock = Object()

    private var _shouldStopRetrying: Boolean = false

    /**
     * Writes wait on _lock, so setting this during a retry branch, which holds the lock through
     * its one-second sleep, blocks until that branch finishes and is seen at the next retry check.
     */
    var shouldStopRetrying: Boolean
        set(value) {
            synchronized(_lock) {
                _shouldStopRetrying = value
            }
        }
        get() = _shouldStopRetrying

    var state: BluetoothConnectionManagement.Companion.State =
        BluetoothConnectionManagement.Companion.State.Init
        private set

    var action: BluetoothConnectionManagement.Companion.Action =
        BluetoothConnectionManagement.Companion.Action.None
        private set


    /**
     * Commands with no case under the current state fall into else and change nothing; for
     * example, RequestDisconnect while Connecting is ignored.
     */
    fun transfer(command: BluetoothConnectionManagement.Companion.Command) {
        when (state) {

            BluetoothConnectionManagement.Companion.State.Init -> {
                when (command) {
                    BluetoothConnectionManagement.Companion.Command.RequestConnect -> {
                        Thread.sleep(1000)
                        connect()
                    }
                    else -> {}
                }
            }

            BluetoothConnectionManagement.Companion.State.Connecting -> {
                when (command) {
                    BluetoothConnectionManagement.Companion.Command.RequestConnect -> {
                        synchronized(_lock) {
                            if (!_shouldStopRetrying) {
                                Thread.sleep(1000)
                                connect()
                            } else {
                                // 停止连接
                                state = BluetoothConnectionManagement.Companion.State.Init
                                action = BluetoothConnectionManagement.Companion.Action.None
                            }
                        }
                    }
                    // Example: in Connecting with the flag false, a timeout sleeps, calls
                    // connect() again and stays Connecting; with the flag true it drops to Init
                    // and None without calling the service.
                    BluetoothConnectionManagement.Companion.Command.InfoConnectTimeout,
                    BluetoothConnectionManagement.Companion.Command.InfoConnectError -> {
                        synchronized(_lock) {
                            if (!_shouldStopRetrying) {
                                Thread.sleep(1000)
                                connect()
                            } else {
                                // 停止连接
                                state = BluetoothConnectionManagement.Companion.State.Init
                                action = BluetoothConnectionManagement.Companion.Action.None
                            }
                        }
                    }
                    BluetoothConnectionManagement.Companion.Command.InfoConnected -> {
                        Thread.sleep(1000)

                        state = BluetoothConnectionManagement.Companion.State.Connected
                        action = BluetoothConnectionManagement.Companion.Action.None
                    }
                    else -> {}
                }
            }

            BluetoothConnectionManagement.Companion.State.Connected -> {
                when (command) {
                    BluetoothConnectionManagement.Companion.Command.RequestDisconnect -> {
                        Thread.sleep(1000)

                        disconnect()
                    }
                    // Losing the link while Connected reconnects without checking
                    // shouldStopRetrying, which returns the state to Connecting.
                    BluetoothConnectionManagement.Companion.Command.InfoDisconnected,
                    BluetoothConnectionManagement.Companion.Command.InfoConnectError -> {
                        Thread.sleep(1000)
                        connect()
                    }
                    else -> {}
                }

            }

            BluetoothConnectionManagement.Companion.State.Disconnecting -> {
                when (command) {
                    // Only this notice ends a disconnect; it resets to Init without further
                    // service calls.
                    BluetoothConnectionManagement.Companion.Command.InfoDisconnected -> {
                        Thread.sleep(1000)

                        state = BluetoothConnectionManagement.Companion.State.Init
                        action = BluetoothConnectionManagement.Companion.Action.None
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * State moves to Connecting before the service call, so commands that follow are matched
     * against Connecting.
     */
    private fun connect() {
        state = BluetoothConnectionManagement.Companion.State.Connecting
        action = BluetoothConnectionManagement.Companion.Action.Connect
        service.connect(address, false)
    }

    private fun disconnect() {
        state = BluetoothConnectionManagement.Companion.State.Disconnecting
        action = BluetoothConnectionManagement.Companion.Action.Disconnect
        service.disconnect(address)
    }
}
