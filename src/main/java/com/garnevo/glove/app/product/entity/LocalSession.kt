/*
 * Pairs a session key with a numeric user id; the companion holds default constants.
 */
package com.garnevo.glove.app.product.entity

data class LocalSession(
    var key: String,
    var userId: Int
) {
    companion object {
        const val DefaultKey = ""
        const val DefaultUserId = "0"
    }
}
