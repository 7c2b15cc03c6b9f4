/*
 * Mutable record of a named entry with a synonyms string, a data string and a creation time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMWordAnimation (
    var id: Int,
    var name: String,
    var synonyms: String,
    var data: String,
    var createTime: Date,
)
