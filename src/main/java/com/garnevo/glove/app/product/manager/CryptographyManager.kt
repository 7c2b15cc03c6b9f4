/*
 * Hashes a password with SHA-256 and returns the 32-byte digest as 64 uppercase hex characters.
 * Blank input, including whitespace only, returns an empty string instead of a hash. The private
 * constructor leaves the companion function as the only entry point.
 */
package com.garnevo.glove.app.product.manager

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class CryptographyManager private constructor() {

    companion object {
        fun hashPassword(password: String) : String {
            if (password.isBlank()) {
                return ""
            }

            val bytes = password.toByteArray(StandardCharsets.UTF_8)
            val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
            val sb = StringBuilder()
            for (b in digest) {
                sb.append(String.format("%02X", b))
            }
            return sb.toString()
        }
    }

}
