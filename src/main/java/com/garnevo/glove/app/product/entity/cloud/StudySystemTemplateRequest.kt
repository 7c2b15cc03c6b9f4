/*
 * Holds one user's study result for a template plus the CommonRequest fields, and Moshi builds its
 * JSON adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudySystemTemplateRequest(
        var userId: Int,
        var templateId: Long,
        var studyData: String,
        var udpateTime: String,
        var studyCount: Int,
        var score: Float,
        var valid: Boolean
) : CommonRequest()
