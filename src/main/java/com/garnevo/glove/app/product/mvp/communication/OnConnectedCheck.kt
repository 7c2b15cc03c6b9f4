/*
 * Runs the fragment's checkConnectState inside RtCoroutine's global UI block whenever the
 * connection state changes.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * @description : 连接状态改变
 */
internal fun onConnectedCheck(fragment: CommunicationFragmentV3) {
    RtCoroutine.runWithinGlobalUI {
        fragment.checkConnectState()
    }
}
