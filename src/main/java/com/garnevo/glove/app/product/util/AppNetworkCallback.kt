/*
 * Turns connectivity callbacks into one availability flag for the given action: true whenever any
 * network becomes available, false only when the network most recently reported available is lost.
 */
package com.garnevo.glove.app.product.util

import android.net.ConnectivityManager
import android.net.Network

class AppNetworkCallback(private val action: (isAvailable: Boolean) -> Unit) : ConnectivityManager.NetworkCallback()
{
    private var _connectedNetwork: String = ""

    override fun onAvailable(network: Network)
    {
        super.onAvailable(network)

        _connectedNetwork = network.toString()
        action(true)
    }

    override fun onLost(network: Network)
    {
        super.onLost(network)

        // Losing an older network after a newer one became available is ignored, so only the last
        // available network can trigger action(false).
        if (_connectedNetwork != network.toString()) return

        action(false)
    }
}
