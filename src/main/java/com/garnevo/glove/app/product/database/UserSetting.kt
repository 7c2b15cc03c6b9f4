/*
 * Room entity that holds one user's communication settings, from the bilingual and voice
 * recognition modes to chat text size and voice speed.
 */
package com.garnevo.glove.app.product.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garnevo.glove.app.product.entity.CommunicationSettingType

/**
 * This is a plain class rather than a data class, so Kotlin generates no equals, hashCode or copy
 * for it.
 */
@Entity(tableName = "user_setting")
class UserSetting(
    var userId: Int,
    var bilingual: CommunicationSettingType.BilingualType,
    var voiceRecognition: CommunicationSettingType.VoiceRecognitionType,
    var cartoon: CommunicationSettingType.CartoonType,
    var voice: CommunicationSettingType.VoiceType,
    var gloveDisconnectTips: Boolean,//手套断开连接提示
    var chatTextSize: CommunicationSettingType.ChatTextSize,//聊天文本大小
    var voiceSpeed: CommunicationSettingType.VoiceSpeed//声音速度
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
