/*
 * Carries a user id, template name, template data and update time, all required, as JSON through
 * Moshi.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUserTemplatesRequest(
    var userId:Int, //用户id
    var name:String, //模板的名称
    var data:String, //模板数据
    var updateTime:String //	update的时间
)
