package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * desc   :  TTS 用量增量上报
 */
@JsonClass(generateAdapter = true)
data class SetIncrementTTSRequest(var userId: Int, var consumption: Int) : CommonRequest()
