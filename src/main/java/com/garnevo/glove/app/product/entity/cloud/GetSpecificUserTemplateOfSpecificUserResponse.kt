/*
 * Response body carrying one nullable user template record, extending CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSpecificUserTemplateOfSpecificUserResponse(
    var userTemplate: UserTemplateData?
) : CommonResponse()
