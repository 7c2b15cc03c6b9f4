/*
 * Holds an app id, project id, secret id and key; the companion supplies string-typed default
 * values.
 */
package com.garnevo.glove.app.product.entity

data class VoiceSecret(
    var appId: Long,
    var projectId: Int,
    var secretId: String,
    var secretKey: String
) {
    companion object {
        val DefaultAppId = "0"
        val DefaultProjectId = "0"
        val DefaultSecretId = ""
        val DefaultSecretKey = ""
    }
}
