/*
 * Posts a caught Throwable to Bugly crash reporting, noting that the voice secret was not
 * initialized.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.tencent.bugly.crashreport.CrashReport

internal class RealTimeSecretMissingReport {
    fun run() {
        CrashReport.postCatchedException(Throwable("voice secret not initialized"))
    }
}
