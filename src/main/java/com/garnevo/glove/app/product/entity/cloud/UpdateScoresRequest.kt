/*
 * Holds userId, progressState and updateTime as a request body, with a generated Moshi adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateScoresRequest(
    var userId:Int,
    var progressState:String,
    var updateTime: String
) : CommonRequest()
