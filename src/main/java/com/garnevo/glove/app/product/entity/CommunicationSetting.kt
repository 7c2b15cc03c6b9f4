/*
 * Pairs each setting's integer code from CommunicationSettingType with a Chinese display label,
 * and adds lookups that turn a stored code into its label or list position. The order of each list
 * is its display order, so getPositionByValue gives an index into the same list a picker shows.
 */
package com.garnevo.glove.app.product.entity

import kotlin.Pair

val bilingualList = listOf(Pair(CommunicationSettingType.BilingualType.DEFAULT.value,"无"),Pair(CommunicationSettingType.BilingualType.ENGLISH.value,"英语"),Pair(CommunicationSettingType.BilingualType.JAPANESE.value,"日语（开发中）")
    ,Pair(CommunicationSettingType.BilingualType.RUSSIAN.value,"俄语（开发中）"))

/**
 * Listed as RealTime (1) then OneSentence (0), so here a code is not its position; use
 * getPositionByValue rather than the code as an index.
 */
val voiceRecognitionList = listOf(Pair(CommunicationSettingType.VoiceRecognitionType.RealTime.value,"同声传译"),Pair(CommunicationSettingType.VoiceRecognitionType.OneSentence.value,"单句传译"))

val cartoonList = listOf(Pair(CommunicationSettingType.CartoonType.YoungWoman.value,"年轻女"),Pair(CommunicationSettingType.CartoonType.YoungMen.value,"年轻男（开发中）")
    ,Pair(CommunicationSettingType.CartoonType.MiddleAgeWoman.value,"中年女（开发中）"),Pair(CommunicationSettingType.CartoonType.MiddleAgeMen.value,"中年男（开发中）")
    ,Pair(CommunicationSettingType.CartoonType.None.value,"无"))

val voiceTypeList = listOf(Pair(CommunicationSettingType.VoiceType.YoungWoman.value,"年轻女"),Pair(CommunicationSettingType.VoiceType.YoungMen.value,"年轻男")
    ,Pair(CommunicationSettingType.VoiceType.Girl.value,"儿童女"),Pair(CommunicationSettingType.VoiceType.Boy.value,"儿童男")
    ,Pair(CommunicationSettingType.VoiceType.MiddleAgeWoman.value,"中年女"),Pair(CommunicationSettingType.VoiceType.MiddleAgeMen.value,"中年男"))

/**
 * Speed codes are signed, from -2 to 2 with 0 as SpeedNormal, and the list runs from slowest to
 * fastest.
 */
val voiceSpeedList = listOf(Pair(CommunicationSettingType.VoiceSpeed.Speed0Point6.value,"0.6倍速"),Pair(CommunicationSettingType.VoiceSpeed.Speed0Point8.value,"0.8倍速")
    ,Pair(CommunicationSettingType.VoiceSpeed.SpeedNormal.value,"原倍速"),Pair(CommunicationSettingType.VoiceSpeed.Speed1Point2.value,"1.2倍速")
    ,Pair(CommunicationSettingType.VoiceSpeed.Speed1Point5.value,"1.5倍速"))

val chatTextSizeList = listOf(Pair(CommunicationSettingType.ChatTextSize.default.value,"小"),Pair(CommunicationSettingType.ChatTextSize.one.value,"中")
    ,Pair(CommunicationSettingType.ChatTextSize.two.value,"大"))

/**
 * Scans for the first pair with a matching code; an unknown code gives an empty label, never null.
 */
fun List<Pair<Int,String>>.getTextByValue(value: Int): String{
    return this.find { it.first == value }?.second ?: ""
}

// Falls back to the first position when the value is not present
fun List<Pair<Int,String>>.getPositionByValue(value: Int): Int{
    // indexOfFirst gives -1 when the code is absent, and coerceAtLeast lifts that to 0, so in
    // voiceRecognitionList both code 1 and code 7 map to position 0.
    return this.indexOfFirst { it.first == value }.coerceAtLeast(0)
}
