/*
 * Tracks daily audio usage quotas for one-sentence, realtime and TTS features, picking VIP or
 * regular limits. getData loads the limits from local settings and the user's current counts
 * through UserAudioLimitGet on a background coroutine. The gettingData and successed flags let
 * that load run once until reset clears them. setData adds usage locally and sends the deltas, and
 * each check method compares a count against the current limit, where -1 means unlimited.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.business.command.vip.UserAudioLimitGet
import com.garnevo.glove.app.product.business.command.vip.UserAudioLimitSet

object RtAudioLimit {

    var dailyLimitOneSentence = 0
    var dailyLimitRealtime = 0
    var dailyLimitTTS = 0

    var vipDialyLimitOneSentence = 0
    var vipDailyLimitRealtime = 0
    /**
     * VIP TTS defaults to -1, so it is unchecked unless a loaded setting overrides it.
     */
    var vipDailyLimitTTS = -1

    /**
     * User counts start at -1 until loaded; -1 is below any non-negative limit, so checks pass
     * before the first successful load.
     */
    var userOneSentence = -1
    var userRealtime = -1
    var userTTS = -1

    private var isVip = false

    init {
        // Retry loading the limits whenever the network callback fires
        RtNetwork.registerCallback { getData() }
    }

    fun getData() {
        // Skips while a load is running or after one succeeded; reset clears both flags so the
        // next call reloads.
        if (gettingData || successed) {
            return
        }

        RtCoroutine.runWithinGlobalDefault({ gettingData = false }) {
            gettingData = true

            // Unrecognised keys are ignored, and toInt throws on a non-numeric value.
            val dbClientCommonSetting = Rt.env.roomManager.findLocalAudioLimit()

            dbClientCommonSetting?.let {
                it.forEach {
                    when(it.settingKey) {
                        "ConsumptionDailyLimitOneSentence" ->
                            dailyLimitOneSentence = it.settingValue.toInt()
                        "VipConsumptionDailyLimitTTS" ->
                            vipDailyLimitTTS = it.settingValue.toInt()
                        "ConsumptionDailyLimitTTS" ->
                            dailyLimitTTS = it.settingValue.toInt()
                        "VipConsumptionDailyLimitRealtime" ->
                            vipDailyLimitRealtime = it.settingValue.toInt()
                        "VipConsumptionDailyLimitOneSentence" ->
                            vipDialyLimitOneSentence = it.settingValue.toInt()
                        "ConsumptionDailyLimitRealtime" ->
                            dailyLimitRealtime = it.settingValue.toInt()
                    }
                }
            }

            // VIP status is captured here, so the limit getters use this value until the next
            // load.
            isVip = RtPrivilege.isVip()

            UserAudioLimitGet(Rt.env).let {
                it.execute()
                if (it.isExecutedSuccessfully()) {
                    userOneSentence = it.output.oneSentence
                    userRealtime = it.output.realtime
                    userTTS = it.output.tts

                    // Only a successful request sets this; after a failure the next network
                    // callback retries.
                    successed = true
                }
            }

            gettingData = false
        }
    }

    /**
     * -1 means "no change" for that counter. Example: setData(tts = 3) with userTTS 5 gives 8, and
     * the other counters stay as they are.
     */
    fun setData(oneSentence:Int = -1, realtime : Int = -1, tts : Int= -1) {
        if (oneSentence != -1) userOneSentence += oneSentence
        if (realtime != -1) userRealtime += realtime
        if (tts != -1) userTTS += tts

        // Local counts are already updated above; the server result is not checked, and the -1
        // values are still sent.
        RtCoroutine.runWithinGlobalDefault {
            UserAudioLimitSet(Rt.env).let {
                it.input.oneSentence = oneSentence
                it.input.realtime = realtime
                it.input.tts = tts
                it.execute()
                it.isExecutedSuccessfully()
            }
        }
    }

    fun isVip(): Boolean {
        return isVip
    }

    fun getCurrentLimitOneSentence(): Int {
        return when {
            isVip -> vipDialyLimitOneSentence
            else -> dailyLimitOneSentence
        }
    }

    fun getCurrentLimitRealtime(): Int {
        return when {
            isVip -> vipDailyLimitRealtime
            else -> dailyLimitRealtime
        }
    }

    fun getCurrentLimitTTS(): Int {
        return when {
            isVip -> vipDailyLimitTTS
            else -> dailyLimitTTS
        }
    }

    fun checkOneSentence() : Boolean {
        val limit = getCurrentLimitOneSentence()

        // Example: with limit 10, a count of 10 returns false and 9 returns true.
        return when {
            limit == -1 -> true
            userOneSentence >= limit -> false
            else -> true
        }
    }

    fun checkRealtime() : Boolean {
        val limit = getCurrentLimitRealtime()

        return when {
            limit == -1 -> true
            userRealtime >= limit -> false
            else -> true
        }
    }

    fun checkTTS() : Boolean {
        val limit = getCurrentLimitTTS()

        return when {
            limit == -1 -> true
            userTTS >= limit -> false
            else -> true
        }
    }

    /**
     * Sets the counts to 0, not back to the -1 they start with.
     */
    fun reset() {
        userOneSentence = 0
        userRealtime = 0
        userTTS = 0


        gettingData = false
        successed = false
    }

    var gettingData = false
    var successed = false


}
