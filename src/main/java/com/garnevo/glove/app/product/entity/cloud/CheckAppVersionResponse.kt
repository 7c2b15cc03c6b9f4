/*
 * Version-check reply: an update flag plus optional version, link and description, atop
 * CommonResponse fields.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckAppVersionResponse(
    var canUpdate: Boolean,
    var version: String?,
    var link: String?,
    var desc: String?
) : CommonResponse()
