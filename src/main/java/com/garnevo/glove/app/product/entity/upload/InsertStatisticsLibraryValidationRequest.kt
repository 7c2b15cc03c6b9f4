package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

// 上传指定验证模板信息（words）
@JsonClass(generateAdapter = true)
data class InsertStatisticsLibraryValidationRequest(
    var userId: Int,
    var validatingTemplateCategoryIds: MutableList<Int>,
    var correctRatio: Int, //正确率
    var wrongPairs: String,
    var duration: Int, //完成用时
    var saveTime: String
) : CommonRequest()
