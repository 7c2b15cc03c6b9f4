package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

/**
 * 更新study数据
 */
@JsonClass(generateAdapter = true)
data class UpdateStudyTemplateRequest(
        var userId: Int,
        var templateId: Long,
        var data: String,
        var score: Float,
        var updateTime: String) :CommonRequest()
