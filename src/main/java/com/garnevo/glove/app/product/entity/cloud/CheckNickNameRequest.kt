/*
 * Request that carries the nickname to check; CheckNickNameRequestJsonAdapter maps it to JSON.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckNickNameRequest(
    var nickName: String
) : CommonRequest()
