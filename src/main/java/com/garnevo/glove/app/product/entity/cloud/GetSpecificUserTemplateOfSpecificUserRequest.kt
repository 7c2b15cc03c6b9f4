package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * Both constructor fields are required when parsing; the inherited request fields are optional.
 */
@JsonClass(generateAdapter = true)
data class GetSpecificUserTemplateOfSpecificUserRequest(
    var userId: Int,
    var templateId: Long
) : CommonRequest()
