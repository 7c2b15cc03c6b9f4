/*
 * Request carrying userId and studiedTemplateId; data-class equality and copy ignore inherited
 * CommonRequest fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSpecificStudidDataOfSpecificUserRequest(
    var userId: Int,
    var studiedTemplateId: Long

) : CommonRequest()
