/*
 * Groups the integer codes for each communication setting as nested enums; the label lists and
 * lookups key on these codes, not on enum ordinals.
 */
package com.garnevo.glove.app.product.entity

/**
 * Acts only as a namespace and has no state or members of its own.
 */
class CommunicationSettingType {
    //双语对应的value
    enum class BilingualType(val value: Int){ DEFAULT(0), ENGLISH(1), JAPANESE(2), RUSSIAN(3) }
    //声音传译对应的value
    enum class VoiceRecognitionType(val value: Int){ OneSentence(0), RealTime(1) }
    //动漫形象对应的value
    enum class CartoonType(val value: Int){ YoungWoman(0), YoungMen(1), MiddleAgeWoman(2), MiddleAgeMen(3), None(4) }
    //语音类型对应的value
    enum class VoiceType(val value: Int){ YoungWoman(0), YoungMen(1), Girl(2), Boy(3), MiddleAgeWoman(4), MiddleAgeMen(5) }
    //语音播报倍速对应的value
    enum class VoiceSpeed(val value: Int){ Speed0Point6(-2), Speed0Point8(-1), SpeedNormal(0), Speed1Point2(1), Speed1Point5(2) }
    //聊天字体大小对应的value
    enum class ChatTextSize(val value: Int){ default(0), one(1), two(2)}
}
