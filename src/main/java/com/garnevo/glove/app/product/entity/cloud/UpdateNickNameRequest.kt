/*
 * Declares the nickname-change request body, with a Moshi adapter generated for it.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNickNameRequest(
    var userid:Int,
    var updatingNickName: String
) : CommonRequest()
