package com.garnevo.glove.app.product.fragment

import android.os.Process
import android.view.View
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.resetSession
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement
import kotlinx.coroutines.delay

object LogoutClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        RtCoroutine.runWithinGlobalIO {

            // Wipe local state, flip the network environment, then restart the process.
            Rt.localDataManager.clear()
            // Stores the opposite of CloudApiManager.Url.surfing, so each click toggles the
            // environment; it comes after clear(), so clear() cannot undo it.
            Rt.localDataManager.setSurfingState(!CloudApiManager.Url.surfing)
            Rt.localDataManager.setLatestAppUpdateMessageVersion("1.3.0")
            Rt.env.roomManager.clearAllTables()

            // If connection is null, no disconnect request is sent.
            RtBluetooth.channelHandler.connection?.tell(
                RtBluetooth.latestDeivceAddress,
                BluetoothConnectionManagement.Companion.Command.RequestDisconnect
            )

            RtPrivilege.reset()
            RtAudioLimit.reset()
            Rt.env.context.clearContext(UserLogin::class.simpleName.toString())
            Rt.distanceManager?.pause()
            resetSession()

            // surfingState is read back after being set, so the message names the environment now
            // in effect.
            Rt.report("已切换至 ${if (Rt.localDataManager.surfingState) "公网" else "内网"}环境")

            // The two-second pause leaves time for the message before killProcess ends the app.
            delay(2 * 1000)
            Process.killProcess(Process.myPid())


        }
    }

}
