/*
 * Request body holding a user id; Moshi generates its JSON adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSyncProtocolSystemTemplateStudiesRequest(
    var userId: Int,
): CommonRequest()
