/*
 * Stores one user's score progress text and update time, with a separate id.
 */
package com.garnevo.glove.app.product.database

import java.util.Date

data class LocalTemplateScore(
    var serverUserId:Int,
    var scoreProgressState:String?,
    var updateTime:Date,
) {
    var id: Long = 0
}
