/*
 * Response giving the numeric id the server assigned to a newly inserted user template.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonResponse

@JsonClass(generateAdapter = true)
data class InsertUserTemplateResponse(
        var newUserTemplateId: Long
) : CommonResponse()
