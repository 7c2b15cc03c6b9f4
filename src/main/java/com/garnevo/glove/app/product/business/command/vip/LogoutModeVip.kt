package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.reusable.ForLogout
import com.garnevo.glove.app.product.business.framework.CommandBase
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtPrivilege
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * VIP 登出。
 */
class LogoutModeVip(env: AppEnvironment) :
    ForLogout(env) {

    /*<ALGORITHM>
    1. 從 UserLogin 命令取得 sessionKey。
    2. 呼叫父 (ForLogout) 做登出 (呼叫雲端和放掉本地聊天室等等資料)。
    3. 如果登出成功，則中斷與手套之間的藍牙連線。
     */

    override suspend fun execute() {
        // loginSessionKey must be copied into input before super.execute(), which performs the
        // cloud logout with it.
        Log.coverSuspend ({
            // <STEP> load sessionKey from UserLogin
            input.loginSessionKey = _env.context
                .getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!
                .output
                .loginSessionKey
            // </STEP>

            super.execute()

            // <STEP> check logout result.
            if (output.successful) {
                /*<NOTE>
                VIP 登出之後，要和手套中斷連線
                */
                releaseGloveAndPrivileges()
            }
            /*<NOTE>
            若使用者在未連線狀況下登出，會收到「此 session 不存在」。此時需要進行到
            登出頁，並重置本地端資料 (中斷與手套連線)。
            因此增加 else if 這條件。
            */
            else if (output.cloudFailReason == Error.SessionNotExists) {
                // Same teardown as on success: the cloud session is already gone, so the local
                // state must still be cleared for the user to reach the logged-out page.
                releaseGloveAndPrivileges()
            }
            // </STEP>
        }){
            // Exceptions map to failReason: unreachable host or refused connection means no
            // network, a socket timeout means the cloud timed out, and anything else is Unknown.
            if(it is ConnectException || it is UnknownHostException)
                output.failReason = Error.NetWorkNotAvailable
            else if(it is SocketTimeoutException)
                output.failReason = Error.CloudTimeout
            else
                output.failReason = Error.Unknown

        }
    }

    companion object {
        /**
         * The local teardown once a VIP's session has ended (logout, account deletion): the glove
         * disconnect plus resetting privileges and audio limits. If no Bluetooth connection exists
         * the disconnect request is skipped and only the resets run.
         */
        fun releaseGloveAndPrivileges() {
            // <STEP> cut bluetooth connection.
            RtBluetooth.channelHandler.connection?.tell(
                RtBluetooth.latestDeivceAddress,
                BluetoothConnectionManagement.Companion.Command.RequestDisconnect
            )
            // </STEP>

            // <STEP> clear capability, reset to vip one.
            RtPrivilege.reset()
            RtAudioLimit.reset()
            // </STEP>
        }
    }
}
