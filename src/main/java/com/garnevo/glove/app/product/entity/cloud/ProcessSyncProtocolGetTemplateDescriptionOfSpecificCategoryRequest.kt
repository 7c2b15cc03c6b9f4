/*
 * Request body carrying categoryId, with callCount passed up to ProcessSyncProtocolRequest; Moshi
 * generates its adapter.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessSyncProtocolGetTemplateDescriptionOfSpecificCategoryRequest (
    var categoryId: Int,
    override var callCount: Int
): ProcessSyncProtocolRequest(callCount)
