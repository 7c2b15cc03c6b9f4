/*
 * A reply holding the Long id of the newly inserted user template.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUserTemplatesResponse(
    var newUserTemplateId:Long // 新插入的模板id
)
