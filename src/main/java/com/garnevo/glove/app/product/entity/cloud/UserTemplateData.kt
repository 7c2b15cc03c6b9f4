package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/*用户模板数据模型*/
@JsonClass(generateAdapter = true)
data class UserTemplateData(
    var id: Long,//模板id
    var name: String,
    var data: String,
    var ut: String//更新日期时间
)
