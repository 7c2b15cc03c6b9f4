/*
 * A template category with its id, name and last update time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMTemplateCategory (
    var id: Int,
    var name: String,
    var updateTime: Date
)
