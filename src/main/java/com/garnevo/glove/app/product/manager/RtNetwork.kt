/*
 * Keeps the latest internet state and passes every change to all registered listeners. Changes
 * come from AppNetworkCallback, which calls action, or from updateNetworkState querying the
 * context.
 */
package com.garnevo.glove.app.product.manager

import android.content.Context
import com.garnevo.glove.app.product.util.AppNetworkCallback
import com.garnevo.glove.app.product.util.isNetworkConnected

object RtNetwork {
    var internetConnected = false
        private set
    private val registeredActions = ArrayList<((Boolean) -> Unit)>()

    fun action(connected: Boolean) {
        internetConnected = connected
        registeredActions.forEach { action ->
            Log.cover({
                action(connected)
            })
        }
    }

    /**
     * Listeners are never removed, and adding one twice makes it run twice.
     */
    fun registerCallback(action: (Boolean) -> Unit) {
        registeredActions.add(action)
    }

    fun updateNetworkState(context: Context) {
        internetConnected = isNetworkConnected(context)
        action(internetConnected)
    }

    val networkCallback = AppNetworkCallback(::action)
}
