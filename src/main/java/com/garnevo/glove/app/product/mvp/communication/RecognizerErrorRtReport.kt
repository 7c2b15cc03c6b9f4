/*
 * Builds one message from the client and server exception messages and sends it through Rt.report.
 * A null exception or message appears as "null" in the template.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.garnevo.glove.app.product.manager.Rt

internal class RecognizerErrorRtReport(private val clientException: ClientException?, private val serverException: ServerException?) {
    fun run() {
        val errorMsg = "连续语音识别服务器异常 client exception msg: ${clientException?.message} server exception msg${serverException?.message}"
        Rt.report(errorMsg)
    }
}
