/*
 * Request body carrying a user's template name, data and update time, plus the CommonRequest
 * properties.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

@JsonClass(generateAdapter = true)
data class InsertUserTemplateRequest(
        var userId: Int,
        var name: String,
        var data: String,
        var updateTime: String
) : CommonRequest()
