/*
 * Moshi-serialized request pairing a user id with a template id string; it extends no base class.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsertSystemTemplateIncludingsRequest(
    var userId: Int,
    var templateIds: String)
