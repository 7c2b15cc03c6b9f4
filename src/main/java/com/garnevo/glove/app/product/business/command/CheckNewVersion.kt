/*
 * Asks the cloud whether a newer app version exists and copies the answer into Output. execute
 * first checks connectivity, then posts an empty CommonRequest to the versioning endpoint. A
 * successful response fills canUpdate, link, version and desc and marks the output successful,
 * while a refused one records ErrorFromCloud plus the translated cloud error code. Exceptions
 * thrown during the call are mapped by the second lambda to a timeout, network or unknown fail
 * reason.
 */
package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.cloud.CheckAppVersionResponse
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RtNetwork
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CheckNewVersion(env : AppEnvironment) : CommandWithIO<AppEnvironment,CheckNewVersion.Input,CheckNewVersion.Output>() {

    class Input

    /**
     * These fields are written only on a successful response, so any failure leaves canUpdate
     * false and the strings at their defaults.
     */
    class Output : OutputCloud() {
        var canUpdate = false
        var apkUrl = ""
        var version: String? = ""
        var link: String? = ""
        var desc: String? = ""
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            // Without a connection the request is never sent and only failReason is set.
            if (!RtNetwork.internetConnected) {
                output.failReason = Error.NoInternetConnection
            }
            else {

                var commonRequest = CommonRequest()

                var response: CheckAppVersionResponse = _env.cloudManager.post(
                    CloudApiManager.Url.Versioning.checkAppVersion,
                    commonRequest,
                    CommonRequest::class.java,
                    CheckAppVersionResponse::class.java
                )

                if (response.successful) {
                    output.canUpdate = response.canUpdate
                    output.link= response.link
                    output.version = response.version
                    output.desc = response.desc
                    output.successful = true
                } else {
                    // failReason only says the cloud refused, while cloudFailReason carries the
                    // specific reason translated from errorCode.
                    output.failReason = Error.ErrorFromCloud
                    output.cloudFailReason = Error.translate(response.errorCode)
                }
            }
        },{
            // A SocketTimeoutException maps to CloudTimeout, and a refused connection or failed
            // host lookup maps to NetWorkNotAvailable. Anything else maps to Unknown.
            if (it is SocketTimeoutException) output.failReason = Error.CloudTimeout
            else if (it is ConnectException || it is UnknownHostException) output.failReason = Error.NetWorkNotAvailable
            else output.failReason = Error.Unknown
        })
    }
}
