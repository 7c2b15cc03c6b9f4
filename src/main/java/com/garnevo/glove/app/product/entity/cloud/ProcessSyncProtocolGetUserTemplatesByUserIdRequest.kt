/*
 * Request body naming a user by userId, with callCount forwarded to ProcessSyncProtocolRequest.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProcessSyncProtocolGetUserTemplatesByUserIdRequest(
    var userId: Int,
    override var callCount: Int
): ProcessSyncProtocolRequest(callCount)
