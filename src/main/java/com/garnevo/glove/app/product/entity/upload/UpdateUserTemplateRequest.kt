/*
 * Holds an update to a user template (user id, id, name, data and update time) on top of the
 * shared request fields, with a Moshi adapter generated for it.
 */
package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

@JsonClass(generateAdapter = true)
data class UpdateUserTemplateRequest(
    /**
     * 用户id
     */
    var userId: Int,
    var id: Long,
    var name: String,
    var data: String,
    var updateTime: String
): CommonRequest()
