/*
 * Encrypts and decrypts strings with an AES key built from device identifiers, so the output
 * depends on this device's ANDROID_ID, model and brand. The key is derived lazily on first use
 * from the application context, and every call builds a fresh Cipher. Strings go from UTF-8 to
 * bytes, through the cipher, to URL-safe Base64, and back in reverse on decryption, where
 * TextValidator checks the result.
 */
package app.bo

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.bootstrap.ContextProvider
import java.security.Key
import java.security.MessageDigest
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DeviceCipher {

    private val applicationProvider: Application by lazy {
        ContextProvider.context
    }

    private val context: Context
        get() = applicationProvider

    /**
     * Computed once per process, so a changed ANDROID_ID is not picked up until the object is
     * recreated.
     */
    private val key: Key by lazy {
        deriveKey(context)
    }

    private fun deriveKey(context: Context): Key {
        var keyData = computeKeyBytes(context)
        val keySpec = SecretKeySpec(keyData, "AES")
        return keySpec
    }

    // Device-bound key material: MD5 of a fixed salt, the ANDROID_ID, model and brand
    private fun computeKeyBytes(context: Context): ByteArray {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val seed = "<KEY_SALT>"
        var keySource = seed + androidId + Build.MODEL + Build.BRAND
        val keyBytes = keySource.toByteArray(Charsets.UTF_8)
        // MD5 yields 16 bytes, which SecretKeySpec takes as an AES-128 key.
        return MessageDigest.getInstance("MD5").digest(keyBytes)
    }

    private fun createEncryptCipher(): Cipher {
        // A new Cipher per call keeps stateful Cipher objects from being shared between calls.
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher
    }

    private fun createDecryptCipher(): Cipher {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher
    }

    private fun encryptBytes(data: ByteArray): ByteArray {
        val cipher = createEncryptCipher()
        return cipher.doFinal(data)
    }

    private fun decryptBytes(data: ByteArray): ByteArray {
        val cipher = createDecryptCipher()
        return cipher.doFinal(data)
    }

    fun encryptString(plain: String): String {
        val bytes = plain.toByteArray(charset = Charsets.UTF_8)
        val encBytes = encryptBytes(bytes)
        return Base64.encodeToString(encBytes, Base64.URL_SAFE)
    }

    fun decryptString(encrypted: String): String {
        // Uses the same URL_SAFE flag as encryptString so the bytes round-trip.
        val encBytes = Base64.decode(encrypted, Base64.URL_SAFE)
        val bytes = decryptBytes(encBytes)
        val text = String(bytes, charset = Charsets.UTF_8)
        TextValidator.validateText(text)
        return text
    }

    object TextValidator {

        private val nonWordPattern = Pattern.compile("\\W")

        // Rejects decrypted text that contains any non-word character
        fun validateText(decrypted: String) {
            var matcher = nonWordPattern.matcher(decrypted)
            // For example, "ab_1" passes, while "ab c" throws with the space found at index 2.
            if (matcher.find()) {
                val group = matcher.group()
                val start = matcher.start()
                throw IllegalArgumentException("illegal text \"$group\" found at $start, from= $decrypted")
            }
        }
    }
}
