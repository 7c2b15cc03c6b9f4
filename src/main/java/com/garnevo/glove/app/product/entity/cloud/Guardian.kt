/*
 * Guardian account record whose six string fields must all be present and non-null.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Guardian(
    var name: String,        //管理员姓名
    var password: String,    //密码
    var nickName: String,    //小孩昵称
    var idCardNumber: String, //用户id, 身份证号
    var address: String,
    var memo: String
)
