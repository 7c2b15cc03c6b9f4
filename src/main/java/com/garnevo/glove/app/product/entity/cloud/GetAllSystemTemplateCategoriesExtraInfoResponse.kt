package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * Response for GetAllSystemTemplateCategoriesExtraInfo.
 */
@JsonClass(generateAdapter = true)
data class GetAllSystemTemplateCategoriesExtraInfoResponse(
    var info: String = ""
) : CommonResponse()
