package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * Get the player's newest progress state
 */
@JsonClass(generateAdapter = true)
data class GetLatestScoresResponse(var progressState:String) :CommonResponse()
