/*
 * Holds one user's emergency settings and the latest trigger date with its per-day trigger count;
 * only userId and updateTime are non-null.
 */
package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo
import java.util.Date

data class LocalUserEmergency(
    var userId: Int,

    @ColumnInfo(name = "security_code")
    var securityCode: Int?,

    @ColumnInfo(name = "emergency_audio_data")
    var emergencyAudioData: String?,

    @ColumnInfo(name = "emergency_template_id")
    var emergencyTemplateId: Long?,

    @ColumnInfo(name = "emergency_template_name")
    var emergencyTemplateName: String?,

    @ColumnInfo(name = "emergency_template_data")
    var emergencyTemplateData: String?,

    @ColumnInfo(name = "latest_trigger_msg_date")
    var latestTriggerMessageDate: Date?,

    @ColumnInfo(name = "latest_day_trigger_msg_count")
    var latestDayTriggerMessageCount: Int?,

    @ColumnInfo(name = "update_time")
    var updateTime: Date,
)
