/*
 * Data class with five constructor properties on top of CommonRequest; its JSON form also carries
 * appId, currentVersion, distributionChannel and sessionKey.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

@JsonClass(generateAdapter = true)
data class InsertStatisticsGameResultRequest(
    var userId: Int,
    var gameType: Int,
    var score: Int,
    var startTime: String,
    var finishTime: String
) : CommonRequest()
