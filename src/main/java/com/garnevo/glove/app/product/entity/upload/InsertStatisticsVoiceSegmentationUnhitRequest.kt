package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

// 上传未命中词组信息（words）
@JsonClass(generateAdapter = true)
data class InsertStatisticsVoiceSegmentationUnhitRequest(
    var userId: Int,
    var unhitWord: String,
    var saveTime: String
) : CommonRequest()
