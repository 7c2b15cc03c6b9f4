/*
 * Response body carrying one nullable studied-data record, extending CommonResponse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSpecificStudidDataOfSpecificUserResponse(
    var studied: SystemTemplateStudyData?
) : CommonResponse()
