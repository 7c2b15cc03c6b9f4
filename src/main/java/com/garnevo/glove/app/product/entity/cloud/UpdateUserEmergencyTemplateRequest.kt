/*
 * Request body carrying a user's emergency template fields; Moshi generates its JSON adapter from
 * the constructor properties.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserEmergencyTemplateRequest(
    var userId: Int,
    var emergencyTemplateId: Long,
    var emergencyTemplateName: String,
    var emergencyTemplateData: String,
    var updateTime: String
) : CommonRequest()
