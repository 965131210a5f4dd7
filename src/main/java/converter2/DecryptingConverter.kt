/*
 * Maps stored preference strings through DeviceCipher: asLazy binds a key's string preference to
 * this converter, convert feeds stored text to decryptString and convertBack feeds values to
 * encryptString.
 */
package converter2

import app.bo.DeviceCipher
import logging.Logger
import prefs.Converter
import prefs.PreferenceDelegates
import prefs.PreferenceProperty
import java.util.concurrent.ConcurrentHashMap

object DecryptingConverter : Converter<String?, String?>  {

    /**
     * Keyed by stored text, so each distinct value is deciphered once; a throwing decrypt stores
     * no entry.
     */
    private val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    fun asLazy(key: String): PreferenceProperty<String?> = PreferenceDelegates.stringPreference(key).map(DecryptingConverter)

    override fun convertBack(encryptedText: String?): String?  = encryptedText?.let {
        DeviceCipher.encryptString(encryptedText)
    }

    override fun convert(encryptedText: String?): String? {
        var decryptedText: String? = null
        try {
            decryptedText = encryptedText?.let {
                // decrypted values are cached per encrypted text
                cache.getOrPut(it) {
                    DeviceCipher.decryptString(encryptedText)
                }
            }
        } catch (ex: Exception) {
            // Any exception is logged and convert returns null.
            Logger.e(ex, "decryption failed. encrypted text= $encryptedText")
        }
        return decryptedText
    }
}
