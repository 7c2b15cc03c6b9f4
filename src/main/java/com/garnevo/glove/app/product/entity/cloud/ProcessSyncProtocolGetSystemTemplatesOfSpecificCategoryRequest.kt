/*
 * A Moshi-serialized request carrying a categoryId and a callCount, which is also passed to the
 * ProcessSyncProtocolRequest constructor.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessSyncProtocolGetSystemTemplatesOfSpecificCategoryRequest(
    var categoryId : Int,
    override var callCount: Int
) : ProcessSyncProtocolRequest(callCount)
