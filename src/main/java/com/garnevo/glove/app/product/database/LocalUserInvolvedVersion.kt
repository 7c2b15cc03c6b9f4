/*
 * Holds a user's two version strings, user-template and system-template-study, either of which may
 * be null.
 */
package com.garnevo.glove.app.product.database

import androidx.room.ColumnInfo

data class LocalUserInvolvedVersion(
    // 隶属用户ID
    var serverUserId: Int,

    @ColumnInfo(name = "user_template_ver")
    var userTemplateVersion: String?,

    @ColumnInfo(name = "system_template_study_ver")
    var systemTemplateStudyVersion: String?,
)
