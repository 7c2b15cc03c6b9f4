package com.garnevo.glove.app.product.entity.cloud

import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills these properties after construction, so every key is optional when
 * reading and missing ones keep their defaults.
 */
@JsonClass(generateAdapter = true)
class SaveUserProfileRequest : CommonRequest() {
    /**
     * Zero is the default when no id is sent.
     */
    var id = 0

    // 姓名
    var realName: String = ""

    // 民族
    var nation: String = ""

    // 身份证号
    var idCardNumber: String = ""

    // 残疾证号
    var disabilityCardNumber: String = ""

    // 微信号
    var wechat: String = ""

    // 电话号码
    var phoneNumber: String = ""

    // 详细地址
    var address: String = ""

    // 毕业院校
    var graduateSchool: String = ""

    // 学历
    var educationBackground: Int = -1

//    监护人1
    // 是否为健听人
    var guardian1IsHearingPeople: Int = -1

    // 姓名
    var guardian1RealName: String = ""

    // 微信号
    var guardian1WeChat: String = ""

    // 电话号码
    var guardian1PhoneNumber: String = ""

    // 详细地址
    var guardian1Address: String = ""

    //    监护人2
    // 是否为健听人
    var guardian2IsHearingPeople: Int = -1

    // 姓名
    var guardian2RealName: String = ""

    // 微信号
    var guardian2WeChat: String = ""

    // 电话号码
    var guardian2PhoneNumber: String = ""

    // 详细地址
    var guardian2Address: String = ""

}
