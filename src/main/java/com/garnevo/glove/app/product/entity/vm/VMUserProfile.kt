/*
 * Plain mutable model of a user profile with personal fields and contact fields for two guardians.
 * Moshi generates its JSON adapter, and every field has a default, so an instance can be built
 * with no arguments.
 */
package com.garnevo.glove.app.product.entity.vm

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
open class VMUserProfile {
    var categoryId: Int = 0
    var id: Int = 0
    var name: String = ""           // 学生姓名/昵称；
    var nickName: String = ""       // 昵称
    var realName: String = ""       // 真实姓名
    var nation: String = ""         // 民族
    var idCardNumber: String = ""   // 身份证号码
    var disabilityCardNumber: String = ""   // 残疾证号
    var wechat: String = ""         // WeChat号
    var phoneNumber: String = ""    // 电话号码
    var address: String = ""        // 家庭地址
    var graduateSchool: String = "" // 毕业院校

    /**
     * Defaults to -1 rather than 0, so an unset value stays apart from a zero code.
     */
    var educationBackground: Int = -1        // 文化程度
    /**
     * Uses the same -1 unset default as the hearing field for the second guardian.
     */
    var guardian1IsHearingPeople: Int = -1
    var guardian1RealName: String = ""       // 监护人姓名
    var guardian1WeChat: String = ""         // 监护人WeChat
    var guardian1PhoneNumber: String = ""    // 电话号
    var guardian1Address: String = ""        // 监护人地址

    var guardian2IsHearingPeople: Int = -1   // 听力情况
    var guardian2RealName: String = ""       // 监护人姓名
    var guardian2WeChat: String = ""         // 监护人WeChat
    var guardian2PhoneNumber: String = ""    // 电话号
    var guardian2Address: String = ""        // 监护人地址

    /**
     * Defaults to the moment the instance is built, not to any stored time.
     */
    var registerTime: Date = Date()
}
