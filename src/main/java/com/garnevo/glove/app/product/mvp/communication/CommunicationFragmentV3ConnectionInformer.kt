/*
 * Forwards connection events to the fragment on the global UI coroutine, so the fragment is only
 * touched from the main thread.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.RtCoroutine

class CommunicationFragmentV3ConnectionInformer(private val fragment: CommunicationFragmentV3):IConnectionInformer{
    override fun onConnected(address: String) {
        RtCoroutine.runWithinGlobalUI {
            fragment.run {
                // The address is ignored; onConnectedCheck receives the fragment itself as its
                // argument.
                onConnectedCheck(this)
            }
        }
    }

    override fun onDisconnected(address: String) {
        RtCoroutine.runWithinGlobalUI {
            // A disconnect makes the fragment re-check its connection state.
            fragment.checkConnectState()
        }
    }
}
