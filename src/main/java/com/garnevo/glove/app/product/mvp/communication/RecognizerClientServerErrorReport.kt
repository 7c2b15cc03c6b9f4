/*
 * Posts one caught Throwable to Bugly combining the client and server exception messages. If
 * either exception or its message is null, the text "null" appears in its place.
 */
package com.garnevo.glove.app.product.mvp.communication

import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.bugly.crashreport.CrashReport

internal class RecognizerClientServerErrorReport(private val clientException: ClientException?, private val serverException: ServerException?) {
    fun run() {
        CrashReport.postCatchedException(Throwable("连续语音识别服务器异常 client exception msg: " + clientException?.message + "  server " + "exception msg: " + serverException?.message))
    }
}
