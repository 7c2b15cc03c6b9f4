/*
 * Request body holding a user id, extending CommonRequest for Moshi serialization.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetIncrementOneSentenceRequest(
    var userId: Int
) : CommonRequest()
