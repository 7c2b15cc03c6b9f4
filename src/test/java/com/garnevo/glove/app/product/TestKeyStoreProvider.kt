/*
 * Registers a java.security Provider named AndroidKeyStore. Its KeyStore and AES KeyGenerator
 * services share one in-memory map from alias to SecretKey, held in the companion. A KeyGenerator
 * initialised with a spec naming an alias writes its new key into that map, and a KeyStore lookup
 * by the same alias reads it back. install must run before the app asks for these services.
 */
package com.garnevo.glove.app.product

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore", which Robolectric doesn't provide, as a software keystore for
 * tests: a KeyStore holding secret keys in memory and an AES KeyGenerator that puts the key it
 * makes under the alias of its KeyGenParameterSpec, as the device's does.
 */
class TestKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "software AndroidKeyStore for tests") {
    init {
        // A Provider maps each service type and algorithm to a class name, and the JCA creates
        // that class reflectively. This is why both classes are public nested classes with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is stored, so an existing alias reports the current time on every call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // The key is cast to SecretKey, so any other kind of key throws ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Nothing is written or read, so store and load do nothing whatever stream they get. Keys
         * live only in the shared map.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * Key length in bits, used when init gives no size.
         */
        private var size = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom) { this.random = random }
        override fun engineInit(keysize: Int, random: SecureRandom) { size = keysize; this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // read by name: a KeyGenParameterSpec of another Robolectric sandbox is another class
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).let { if (it > 0) size = it }
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            // size / 8 bytes, so 256 bits gives a 32-byte key.
            val bytes = ByteArray(size / 8).also { random.nextBytes(it) }
            // Putting the key under alias is what makes Store return it.
            return SecretKeySpec(bytes, "AES").also { keys[alias] = it }
        }
    }

    companion object {
        /** One store for the whole test JVM, like the device's, which outlives the app's data. */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        fun install() {
            // The null check means repeated calls from several tests add the provider only once
            // per JVM.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestKeyStoreProvider())
        }
    }
}
