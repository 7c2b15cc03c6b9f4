/*
 * Moshi-serialized request carrying a user id plus name, data and createTime strings, extending
 * CommonRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsertUserTemplateRequest(
    var userId: Int,
    var name: String,
    var data: String,
    var createTime: String
): CommonRequest()
