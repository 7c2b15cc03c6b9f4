/*
 * Keeps one ConnectionManager per device address, created on the first command sent to that
 * address and reused afterwards. Commands go through the manager, while MTU requests go straight
 * to the bound BleService.
 */
package com.garnevo.glove.lib.bluetooth

/**
 * The app's handle on its glove connections: one ConnectionManager per address, made on first use.
 */
class BluetoothConnection private constructor() {

    /**
     * Only touched inside synchronized(_managers), so concurrent first calls for one address
     * create a single manager.
     */
    private val _managers = mutableMapOf<String, ConnectionManager>()

    companion object {
        // The constructor is private; each create() call returns a new, separate map of managers.
        fun create(): BluetoothConnection = BluetoothConnection()
    }

    /**
     * Runs the command through the address's state machine on the calling thread, which it blocks
     * for about a second.
     */
    fun tell(address: String, command: BluetoothConnectionManagement.Companion.Command) {
        val manager = synchronized(_managers) {
            _managers.getOrPut(address) { ConnectionManager(address, BluetoothConnectionManagement.service) }
        }
        // transfer runs outside the lock, so one address's blocking call does not stall commands
        // for other addresses.
        manager.transfer(command)
    }

    fun requestMtu(address: String, mtu: Int) {
        // This needs BluetoothConnectionManagement.init to have run, like the managers.
        BluetoothConnectionManagement.service.requestMtu(address, mtu)
    }
}
