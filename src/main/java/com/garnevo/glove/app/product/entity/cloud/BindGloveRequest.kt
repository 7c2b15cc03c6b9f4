/*
 * Request body pairing a user id with a glove's unique code, extending CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindGloveRequest(
    var userId:Int,
    var gloveUniqueCode:String
): CommonRequest()
