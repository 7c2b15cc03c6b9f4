/*
 * Reads the signed-in user's id from the most recent UserLogin command in the environment context
 * and looks up that user's glove binding through the room manager. The result is copied into
 * Output. UserLogin must have run first, or the `!!` throws into Log.coverSuspend.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandBase
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.manager.Log

/**
 * 讀取 VIP 使用者帳戶所綁定的手套資料。
 */
class LoadUserBoundGlove(env: AppEnvironment) :
    CommandWithIO<
            AppEnvironment,
            LoadUserBoundGlove.Input,
            LoadUserBoundGlove.Output>() {

    /*<ALGORITHM>
    1. 由 UserLogin 命令取得使用者 Id。
    2. 由 RoomManager 取得 LocalGloveBinding 即可。
     */

    //<INPUT>
    class Input {
    }
    //</INPUT>

    //<OUTPUT>
    class Output : OutputBase() {
        // 從這資訊可判斷出有無有綁定手套。
        var hasBinding = false

        /**
         * Stays empty unless a binding is found, so check hasBinding first.
         */
        var bluetoothAddress = ""
        var code = ""
    }
    //</OUTPUT>

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        // The failure handler is empty, so on an exception output.successful is not set to true
        // here and no failReason is recorded.
        Log.coverSuspend({
            // <STEP> load account.
            val userProfile = _env.context
                .getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!
                .output
                .userProfile
            // </STEP>

            // <STEP> load binding glove.
            val binding = _env.roomManager.findGloveBinding(userProfile.id)
            if (binding != null) {
                output.hasBinding = true
                output.bluetoothAddress = binding.bluetoothAddress
                output.code = binding.code
            } else {
                // bluetoothAddress and code are not cleared here, so a reused Output may still
                // hold earlier values; read them only when hasBinding is true.
                output.hasBinding = false
            }
            // </STEP>

            output.successful = true
        }) {
        }
    }
}
