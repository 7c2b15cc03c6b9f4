/*
 * Logs out with the session key from the newest UserLogin command held in the shared context, then
 * runs ForLogout's execute; the second block given to Log.coverSuspend sets failReason to Unknown.
 */
package com.garnevo.glove.app.product.business.command.guardian

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.reusable.ForLogout
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Log

class LogoutModeGuardian(env: AppEnvironment): ForLogout(env) {
    override suspend fun execute() {
        Log.coverSuspend({
            // The cast yields a nullable value, but the following !! throws when no UserLogin is
            // stored, so super.execute is skipped then.
            val loginGuardian = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin?
            input.loginSessionKey = loginGuardian!!.output.loginSessionKey
            super.execute()
        }, {
            output.failReason = Error.Unknown
        })
    }
}
