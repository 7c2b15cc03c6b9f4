package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * 获取已云端同步的最新分数列表的时间点
 */
@JsonClass(generateAdapter = true)
data class GetLatestUpdateTimeOfScoresRequest(
    var userId: Int,
) : CommonRequest()
