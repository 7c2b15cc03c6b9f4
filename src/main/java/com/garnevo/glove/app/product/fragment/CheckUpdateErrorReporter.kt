/*
 * Turns each update-check Error into one message for Rt.report, and the object itself serves as
 * the (Error) -> Unit callback; Error.None still produces a message, and every unlisted value
 * shares a generic one.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.Rt

object CheckUpdateErrorReporter : (Error) -> Unit {
    override fun invoke(it: Error) {
        when (it) {
            Error.NoInternetConnection -> Rt.report("未连接网络")
            Error.NetWorkNotAvailable -> Rt.report(R.string.message_network_not_available)
            Error.CloudTimeout -> Rt.report(R.string.message_network_out_time)
            Error.None -> Rt.report("当前已是最新版本")
            else -> Rt.report("新版本检查失败")
        }
    }
}
