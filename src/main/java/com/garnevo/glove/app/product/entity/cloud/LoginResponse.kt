/*
 * Models a login reply as a Moshi-parsed data class carrying a session key plus account, identity,
 * contact and two guardians' details; every property is a nullable var, so a key missing from the
 * JSON becomes null instead of failing the parse.
 */
package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    var loginSessionKey: String?,
    var userId: Int?,
    var userName: String?,
    var categoryId: Int?,
    var nickName: String?,
    var realName: String?,
    var nation:String?,
    var idCardNumber: String?,
    var disabilityCardNumber: String?,
    var wechat: String?,
    var phoneNumber: String?,
    var address: String?,
    var graduateSchool: String?,
    var educationBackground: Int?,
    var guardian1IsHearingPeople: Int?,
    var guardian1RealName: String?,
    var guardian1WeChat: String?,
    var guardian1PhoneNumber: String?,
    var guardian1Address: String?,
    var guardian2IsHearingPeople: Int?,
    var guardian2RealName: String?,
    var guardian2WeChat: String?,
    var guardian2PhoneNumber: String?,
    var guardian2Address: String?,
    var registerTime: String?
) : CommonResponse() {

}
