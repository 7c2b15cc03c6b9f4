/*
 * Gives Room paired conversions between column values and Kotlin types: dates to and from
 * fixed-pattern text, booleans to integers or nullable longs, and several setting enums to and
 * from their integer value. Each reading function searches the enum's values() for a matching
 * value field and returns null for null or unknown input. Each writing function returns the enum's
 * value, or null. Dates go through one SimpleDateFormat per thread, held in the companion, because
 * that class keeps mutable parse state and is not safe to share across threads. A parse failure is
 * reported and becomes null instead of throwing.
 */
package com.garnevo.glove.app.product.database

import androidx.room.TypeConverter
import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.entity.CommunicationSettingType
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.manager.RtCoroutine
import java.text.SimpleDateFormat
import java.util.Date

class Converters {
    @TypeConverter
    fun string2Date(value: String?): Date? {
        if (value == null) {
            return null
        }
        // The ThreadLocal's initialValue builds the formatter on a thread's first call, so get()
        // returns an instance here.
        val df = threadLocalDataFormat.get()
        try {
            // parse(String) reads from the start of the text and may stop before its end. The
            // pattern carries no zone, so the device's default time zone is used, and a value
            // written under one zone reads back as a different instant under another.
            return df!!.parse(value)
        } catch (e: Exception) {
            // The failure goes to RtCoroutine.runWithinGlobalIO and is not rethrown, so a
            // malformed column yields a null Date for that row rather than a failed query.
            RtCoroutine.runWithinGlobalIO {
                CrashReport.postCatchedException(
                        Exception(e.message + "SimpleDateFormat解析错误，值：$value", e)
                )
            }
        }
        return null
    }

    @TypeConverter
    fun date2String(date: Date?): String? {
        // Formats through one instance per thread, like parsing.
        return if (date != null) threadLocalDataFormat.get()!!.format(date) else null
    }

    @TypeConverter
    fun int2Boolean(value: Int?): Boolean {
        // Only exactly 1 maps to true; 0, 2, -1 and null all map to false.
        return value != null && value == 1
    }

    @TypeConverter
    fun boolean2Int(value: Boolean?): Int {
        // A null Boolean is written as 0, so it reads back as false, not null.
        return if (value != null && value) 1 else 0
    }

    @TypeConverter
    fun boolean2Long(value: Boolean?): Long? {
        // True is stored as 1, and false or null is stored as NULL; long2Boolean reverses this by
        // testing only for non-null, so the pair round-trips true and false.
        return if (value != null && value) 1L else null
    }

    @TypeConverter
    fun int2Difficulty(value: Int?): GuessSignQuestion.Difficulty? {
        // The search runs in declaration order: an input of 99 with no matching entry, or a null
        // input, returns null, and if two entries shared a value the first one declared would win.
        for (it in GuessSignQuestion.Difficulty.values()) {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun difficulty2Int(difficulty: GuessSignQuestion.Difficulty?): Int? {
        return difficulty?.value
    }

    @TypeConverter
    fun int2BilingualType(value: Int?): CommunicationSettingType.BilingualType? {
        for (it in CommunicationSettingType.BilingualType.values()) {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun bilingualType2Int(type: CommunicationSettingType.BilingualType?): Int? {
        return type?.value
    }

    @TypeConverter
    fun int2VoiceRecognitionType(value: Int?): CommunicationSettingType.VoiceRecognitionType? {
        for (it in CommunicationSettingType.VoiceRecognitionType.values()) {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun voiceRecognitionType2Int(type: CommunicationSettingType.VoiceRecognitionType?): Int? {
        return type?.value
    }

    @TypeConverter
    fun int2CartoonType(value: Int?): CommunicationSettingType.CartoonType? {
        for (it in CommunicationSettingType.CartoonType.values()) {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun cartoonTypeType2Int(type: CommunicationSettingType.CartoonType?): Int? {
        return type?.value
    }

    @TypeConverter
    fun int2VoiceType(value: Int?): CommunicationSettingType.VoiceType? {
        for (it in CommunicationSettingType.VoiceType.values()) {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun voiceType2Int(type: CommunicationSettingType.VoiceType?): Int? {
        return type?.value
    }

    /**
     * 语速
     */
    @TypeConverter
    fun int2VoiceSpeed(value: Int?): CommunicationSettingType.VoiceSpeed? {
        // The lookup matches the other enum readers; the return inside forEach returns from
        // int2VoiceSpeed itself.
        CommunicationSettingType.VoiceSpeed.values().forEach {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun voiceSpeed2Int(type: CommunicationSettingType.VoiceSpeed?): Int? {
        return type?.value
    }

    @TypeConverter
    fun int2ChatTextSize(value: Int?): CommunicationSettingType.ChatTextSize? {
        for (it in CommunicationSettingType.ChatTextSize.values()) {
            if (value != null && it.value == value) {
                return it
            }
        }
        return null
    }

    @TypeConverter
    fun chatTextSize2Int(type: CommunicationSettingType.ChatTextSize?): Int? {
        return type?.value
    }

    /**
     * Dates use yyyyMMddHHmmss, e.g. 2021-07-28 09:05:00 is stored as "20210728090500".
     */
    companion object {
        /**
         * Living in the companion, this holder is shared by every Converters instance, while each
         * thread still reuses its own formatter across calls.
         */
        var threadLocalDataFormat: ThreadLocal<SimpleDateFormat?> =
                object : ThreadLocal<SimpleDateFormat?>() {
                    override fun initialValue(): SimpleDateFormat? {
                        return SimpleDateFormat("yyyyMMddHHmmss")
                    }
                }
    }

    @TypeConverter
    fun long2Boolean(value: Long?): Boolean {
        // Any stored number, including 0, reads as true; only NULL reads as false.
        return value != null
    }
}
