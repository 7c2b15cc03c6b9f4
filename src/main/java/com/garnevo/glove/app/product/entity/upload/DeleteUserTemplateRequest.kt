package com.garnevo.glove.app.product.entity.upload

import com.squareup.moshi.JsonClass
import com.garnevo.glove.app.product.entity.cloud.CommonRequest

/**
 * [
 *      {
 *          "userId":"userId",
 *          "deletingUserTemplateServerId":"deletingUserTemplateServerId",//要删除的statistics_user_template的服务器id
 *          "updateTime":"yyyy-MM-dd HH:mm:ss"
 *
 *      },
 *      {...}
 * ]
 */
@JsonClass(generateAdapter = true)
data class DeleteUserTemplateRequest(
    var userId: Int,
    var deletingUserTemplateServerId: Long,
    var updateTime: String
) : CommonRequest() {
}
