/*
 * Encrypts strings with an AES-GCM key kept in the Android Keystore, returns the result as Base64,
 * and decrypts such text back. The key is created once under a fixed alias when the object is
 * first used, and each call fetches it again from the keystore. Encrypted output is a random
 * 12-byte IV followed by the ciphertext and tag. Decryption tries that layout first and falls back
 * to the fixed IV for data that has no IV prefix.
 */
package com.garnevo.glove.app.product.manager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.Key
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object CloudSecretManager {

    // 早期数据使用的固定initial vector，仅用于解密早期数据
    private val defaultIv = byteArrayOf(29, 82, 9, 118, 2, 8, 5, 67, 120, 90, 43, 102)
    private val ivLength = 12
    private val secureRandom = SecureRandom()
    private val defaultCharset = Charsets.UTF_8
    private lateinit var keyStore: KeyStore
    private val androidKeyStore = "AndroidKeyStore"
    private val keyAlias = "garnevo"
    private val aesMode = "AES/GCM/NoPadding"
    private val authTagLength = 128

    /**
     * load(null) opens the keystore without a password stream. The key is generated only when the
     * alias is missing, so text encrypted in earlier runs can still be decrypted.
     */
    init {
        keyStore = KeyStore.getInstance(androidKeyStore)
        keyStore.load(null)
        if (!keyStore.containsAlias(keyAlias)) {
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore)
            keyGenerator.init(
                KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
            keyGenerator.generateKey()
        }
    }

    fun encryptToBase64(encryptingText: String): String {
        val key = keyStore.getKey(keyAlias, null)
        val iv = ByteArray(ivLength)
        secureRandom.nextBytes(iv)
        val cipher = Cipher.getInstance(aesMode)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            key,
            GCMParameterSpec(authTagLength, iv)
        )

        val encryptedBytes = cipher.doFinal(encryptingText.toByteArray(defaultCharset))
        // The IV goes in front so that decryptFromBase64 can split off the first 12 bytes.
        // Base64.DEFAULT inserts line breaks, which Base64.decode accepts.
        return Base64.encodeToString(iv + encryptedBytes, Base64.DEFAULT)
    }

    fun decryptFromBase64(decryptingText: String): String {
        val key = keyStore.getKey(keyAlias, null)
        val data = Base64.decode(decryptingText, Base64.DEFAULT)

        // 28 bytes is the shortest prefixed payload: a 12-byte IV plus a 16-byte tag (128 / 8).
        // Shorter input can only be fixed-IV data. Longer input that fails the tag check is
        // decrypted again as fixed-IV data over all of its bytes. Any other exception propagates
        // to the caller.
        val encryptedBytes = if (data.size >= ivLength + authTagLength / 8) {
            try {
                decrypt(key, data.copyOfRange(0, ivLength), data.copyOfRange(ivLength, data.size))
            } catch (e: AEADBadTagException) {
                decrypt(key, defaultIv, data)
            }
        } else {
            decrypt(key, defaultIv, data)
        }
        return String(encryptedBytes, defaultCharset)
    }

    private fun decrypt(key: Key, iv: ByteArray, bytes: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(aesMode)
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(authTagLength, iv)
        )
        return cipher.doFinal(bytes)
    }

}
