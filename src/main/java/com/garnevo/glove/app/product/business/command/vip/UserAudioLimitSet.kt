/*
 * Sends up to three audio usage increments (one-sentence, realtime, TTS) to the cloud for the
 * logged-in user, one after another in that order. It records in Output which of them the server
 * accepted. Callers fill Input after construction and then call execute. Each field left at -1
 * skips its request.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.app.product.entity.cloud.SetIncrementOneSentenceRequest
import com.garnevo.glove.app.product.entity.cloud.SetIncrementRealtimeRequest
import com.garnevo.glove.app.product.entity.cloud.SetIncrementTTSRequest
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log

class UserAudioLimitSet(env: AppEnvironment)
    : CommandWithIO<AppEnvironment, UserAudioLimitSet.Input, UserAudioLimitSet.Output>() {
    /**
     * -1 means "not requested"; any other value, including 0, makes execute send the matching
     * request.
     */
    class Input {
        var oneSentence = -1
        var realtime = -1
        var tts = -1
    }

    /**
     * A flag stays false when its request was skipped, so read it together with the matching Input
     * field.
     */
    class Output : OutputBase() {
        var oneSentenceSuccess = false
        var realtimeSuccess = false
        var ttsSuccess = false
    }

    init {
        _env = env
        input = Input()
        output = Output()
    }

    /**
     * If no Input field is set, no request is sent and successful stays false. With only realtime
     * = 30, every other term is true, so successful equals realtimeSuccess.
     */
    override suspend fun execute() {
        Log.coverSuspend(
            {
                val cloudManager = _env.cloudManager
                // The user id is taken from the latest UserLogin command's output, and the !!
                // throws when none is recorded, so login must run first.
                val userId = _env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString())!!.output.userProfile.id
                if (input.oneSentence != -1) {
                    // This request carries only the user id; input.oneSentence decides only
                    // whether it is sent.
                    val response = cloudManager.post(
                        CloudApiManager.Url.Consumption.setIncrementOneSentence,
                        SetIncrementOneSentenceRequest(userId),
                        SetIncrementOneSentenceRequest::class.java,
                        CommonResponse::class.java
                    )
                    output.oneSentenceSuccess = response.successful
                }
                if (input.realtime != -1) {
                    val response = cloudManager.post(
                        CloudApiManager.Url.Consumption.setIncrementRealtime,
                        SetIncrementRealtimeRequest(userId, input.realtime),
                        SetIncrementRealtimeRequest::class.java,
                        CommonResponse::class.java
                    )
                    output.realtimeSuccess = response.successful
                }
                if (input.tts != -1) {
                    val response = cloudManager.post(
                        CloudApiManager.Url.Consumption.setIncrementTTS,
                        SetIncrementTTSRequest(userId, input.tts),
                        SetIncrementTTSRequest::class.java,
                        CommonResponse::class.java
                    )
                    output.ttsSuccess = response.successful
                }
                // Successful when at least one requested increment succeeded
                output.successful = !((input.oneSentence == -1 || output.oneSentenceSuccess == false)
                        && (input.realtime == -1 || output.realtimeSuccess == false)
                        && (input.tts == -1 || output.ttsSuccess == false))
            },
            {}
        )

    }
}
