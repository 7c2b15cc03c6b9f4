/*
 * Holds a user's profile with details for two guardians; only id and name take part in data-class
 * equality and copy.
 */
package com.garnevo.glove.app.product.database

import java.util.Date

data class LocalUser(
    var id:Int,
    var name:String
) {
    var categoryId:Int = 0
    var nickName:String = ""
    var realName:String=""
    var nation:String = ""
    var idCardNumber:String = ""
    var disabilityCardNumber:String = ""
    var wechat:String=""
    var phoneNumber:String=""
    var address:String=""
    var graduateSchool:String=""
    /**
     * This integer field and each guardian flag start at -1, while string fields start empty.
     */
    var educationBackground:Int=-1
    var guardian1IsHearingPeople:Int=-1
    var guardian1RealName:String=""
    var guardian1WeChat:String=""
    var guardian1PhoneNumber:String=""
    var guardian1Address:String=""
    var guardian2IsHearingPeople:Int=-1
    var guardian2RealName:String=""
    var guardian2WeChat:String=""
    var guardian2PhoneNumber:String=""
    var guardian2Address:String=""
    /**
     * Defaults to the moment this object is created.
     */
    var registerTime:Date= Date()
}
