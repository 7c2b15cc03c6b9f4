/*
 * Holds a short description and an optional template match sequence.
 */
package com.garnevo.glove.app.product.entity

data class ExtraInfo(
    // 简要文字描述
    var desc: String = "",
    // 模板匹配序列
    var templateSequence: List<Long>?
)
