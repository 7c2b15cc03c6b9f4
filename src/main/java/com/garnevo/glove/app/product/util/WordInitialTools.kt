/*
 * Turns a string into pinyin initials, one character at a time. Each character is encoded in GBK;
 * a two-byte code becomes an area-position number, which is looked up in a sorted table of range
 * starts, and the matching range's index picks a letter. Characters that are not two bytes in GBK,
 * or that fall outside every range, are copied unchanged.
 */
package com.garnevo.glove.app.product.util

import java.nio.charset.Charset

/**
 * Pinyin initials from GBK codes: the common (level-1) GB2312 characters are sorted by pinyin, so
 * the area-position code of a character tells its initial.
 */
object WordInitialTools {
    /**
     * The table is sorted ascending; entry i starts the range of the letter _initials[i], and the
     * next entry ends it.
     */
    private val _areaPositionBounds = intArrayOf(
        1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
        3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    )
    /**
     * This string has 23 letters, one for each gap between the 24 bounds; I, U and V are missing,
     * so no code maps to them.
     */
    private const val _initials = "ABCDEFGHJKLMNOPQRSTWXYZ"
    /**
     * GBK is looked up once and reused for every character.
     */
    private val _gbk = Charset.forName("GBK")

    /**
     * The upper-case initial of each common Chinese character in word; other characters are kept
     * as they are.
     */
    fun getGBKPinyinFirst(word: String): String {
        val result = StringBuilder()
        for (char in word) {
            val bytes = char.toString().toByteArray(_gbk)
            // Each byte is masked to 0..255 and has 160 taken off. For example, bytes 0xB0 and
            // 0xA1 give (176-160)*100 + (161-160) = 1601. A one-byte result, such as ASCII, gives
            // 0.
            val code = if (bytes.size == 2) ((bytes[0].toInt() and 0xFF) - 160) * 100 + (bytes[1].toInt() and 0xFF) - 160 else 0
            // The ranges are half-open, [bound[i], bound[i+1]), so 1601 falls at index 0 and 5590
            // or above matches nothing; a code of 0 always gives null.
            val area = (0 until _initials.length).firstOrNull { code >= _areaPositionBounds[it] && code < _areaPositionBounds[it + 1] }
            result.append(if (area == null) char else _initials[area])
        }
        return result.toString()
    }
}
