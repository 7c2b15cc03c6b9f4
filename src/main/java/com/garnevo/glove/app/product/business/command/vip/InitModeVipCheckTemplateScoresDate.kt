/*
 * Sets both shared flags to true when template scores were never synced, or were last synced on an
 * earlier calendar day than today. Otherwise it leaves the flags as they were and never resets
 * them to false.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.manager.Rt
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Flags template scores for upload when they were never synced or last synced before today.
 */
internal class InitModeVipCheckTemplateScoresDate(
    private val converters: Converters,
    private val needUploadTemplateScores: Ref.BooleanRef,
    private val needUpdateUserData: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        val format = SimpleDateFormat("yyyyMMdd")
        val latestSyncTemplateScoresDate =
            Rt.localDataManager.latestSyncTemplateScoresDate
        val currentDate = format.format(Date())
        if (latestSyncTemplateScoresDate.isEmpty()) {
            needUploadTemplateScores.element = true
            needUpdateUserData.element = true
            return
        }
        val latestSyncDate = converters.string2Date(latestSyncTemplateScoresDate)!!
        val latestSyncDateStr = format.format(latestSyncDate)
        // These are fixed-width year-month-day strings, so they sort in date order and a plain
        // string comparison finds an earlier day. A sync made earlier today compares equal and
        // raises nothing.
        if (latestSyncDateStr.compareTo(currentDate) < 0) {
            needUploadTemplateScores.element = true
            needUpdateUserData.element = true
            return
        }
    }
}
