/*
 * Fetches the logged-in user's daily consumption for one-sentence, real-time and TTS use through
 * three cloud posts, each built from the same user id. Output.successful becomes true and the
 * three counts are copied only when all three responses report success. Otherwise successful is
 * false and the counts keep their prior values, which are 0 on a fresh Output. The failure block
 * given to Log.coverSuspend is empty, so a thrown failure sets no output field.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.entity.cloud.GetConsumptionRequest
import com.garnevo.glove.app.product.entity.cloud.GetConsumptionResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Log

class UserAudioLimitGet(env: AppEnvironment) :
        CommandWithIO<AppEnvironment, UserAudioLimitGet.Input, UserAudioLimitGet.Output>() {

    init {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute() {
        Log.coverSuspend({
            val cloudManager = _env.cloudManager
            // If no UserLogin is found, the cast throws and the block ends before any request is
            // sent.
            val userId = (_env.context.getLatestCommand<UserLogin>(UserLogin::class.simpleName.toString()) as UserLogin).output.userProfile.id

            // Each post is sent regardless of how earlier responses turned out. Success is checked
            // only after all three have returned.
            val oneSentenceResponse = cloudManager.post(
                    CloudApiManager.Url.Consumption.getConsumptionDailyOneSentence,
                    GetConsumptionRequest(userId),
                    GetConsumptionRequest::class.java,
                    GetConsumptionResponse::class.java
            )

            val realtimeResponse = cloudManager.post(
                    CloudApiManager.Url.Consumption.getConsumptionDailyRealtime,
                    GetConsumptionRequest(userId),
                    GetConsumptionRequest::class.java,
                    GetConsumptionResponse::class.java
            )

            val ttsResponse = cloudManager.post(
                    CloudApiManager.Url.Consumption.getConsumptionDailyTTS,
                    GetConsumptionRequest(userId),
                    GetConsumptionRequest::class.java,
                    GetConsumptionResponse::class.java
            )

            // Example: if realtime reports successful = false while the other two succeed, none of
            // the three counts is copied, not even the successful ones.
            if(oneSentenceResponse.successful && realtimeResponse.successful && ttsResponse.successful)
            {
                output.successful = true

                output.oneSentence = oneSentenceResponse.consumption
                output.realtime = realtimeResponse.consumption
                output.tts = ttsResponse.consumption
            }
            else
            {
                output.successful = false
            }

        }, { })
    }

    class Input
    class Output : OutputBase() {
        /**
         * The default 0 means a failed or not-yet-run command reports zero consumption. Check
         * successful to tell that apart from a real zero.
         */
        var oneSentence: Int=0
        var realtime: Int=0
        var tts: Int=0
    }
}
