/*
 * Mutable data class pairing a template id and name with its update time.
 */
package com.garnevo.glove.app.product.entity.vm

import java.util.Date

data class VMUpdatingUserTemplate(
    var id: Long,
    var name: String,
    var updateTime: Date
)
