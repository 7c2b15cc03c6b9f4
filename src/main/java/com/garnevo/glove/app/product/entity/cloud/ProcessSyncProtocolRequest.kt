package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * Request of a sync-protocol call; callCount is the protocol step sent to the server.
 */
@JsonClass(generateAdapter = true)
open class ProcessSyncProtocolRequest(
    open var callCount: Int
) : CommonRequest()
