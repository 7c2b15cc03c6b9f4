/*
 * Response model whose only constructor field, newUserTemplateId,
 * InsertUserTemplateResponseJsonAdapter parses.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsertUserTemplateResponse(
    var newUserTemplateId: Long
) : CommonResponse()
