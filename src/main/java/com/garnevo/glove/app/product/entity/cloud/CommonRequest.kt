/*
 * Request fields shared by request types, each defaulting to an empty string.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CommonRequest {
    var sessionKey: String = ""
    var currentVersion: String = ""
    var appId: String = ""
    var distributionChannel: String = ""
}
