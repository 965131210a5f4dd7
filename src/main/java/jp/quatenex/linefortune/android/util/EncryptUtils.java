/*
 * Encrypts and decrypts strings with AES under a key rebuilt from the device on every call. The
 * key is an MD5 digest of a fixed prefix followed by ANDROID_ID, Build.MODEL and Build.BRAND.
 * Decryption yields the original text only when those values give the same key as at encryption
 * time. Ciphertext is carried as URL_SAFE Base64. Every caught crypto exception makes the method
 * return null.
 */
package jp.quatenex.linefortune.android.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    public static String encrypt(String value, Context context) {
        byte key[] = deriveKey(context);
        return encryptWithKey(value, key);
    }

    /**
     * A null value returns null without encrypting. getBytes here and new String in decryptWithKey
     * both use the platform default charset.
     */
    private static String encryptWithKey(String value, byte[] derivedKey) {
        String result = null;

        if (value != null) {
            SecretKeySpec keySpec = new SecretKeySpec(derivedKey, "AES");
            Cipher cipher;
            try {
                // The bare "AES" transformation uses the provider's default mode and padding, and
                // decryptWithKey requests the same transformation.
                cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                // URL_SAFE uses '-' and '_' in place of '+' and '/'. NO_WRAP is not set, so the
                // output contains line breaks.
                result = Base64.encodeToString(cipher.doFinal(value.getBytes()),
                        Base64.URL_SAFE);
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (InvalidKeyException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            }
        }

        return result;
    }

    /**
     * MD5 yields 16 bytes, which is a 128-bit AES key. Null parts are skipped and only shorten the
     * input. If MD5 is unavailable, the method returns null.
     */
    private static byte[] deriveKey(Context context) {
        byte derivedKey[] = null;
        StringBuilder inputKey = new StringBuilder();
        inputKey.append("KEY_SALT_PLACEHOLDER");

        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (deviceId != null) {
            inputKey.append(deviceId);
        }

        String deviceModel = Build.MODEL;
        if (deviceModel != null) {
            inputKey.append(deviceModel);
        }

        String deviceBrand = Build.BRAND;
        if (deviceBrand != null) {
            inputKey.append(deviceBrand);
        }

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(inputKey.toString().getBytes());
            derivedKey = digest.digest();
        } catch (NoSuchAlgorithmException e) {
        }

        return derivedKey;
    }

    public static String decrypt(String encrypted, Context context) {
        byte key[] = deriveKey(context);
        return decryptWithKey(encrypted, key);
    }

    /**
     * Any of the caught exceptions leaves result null. Base64.decode throws
     * IllegalArgumentException on malformed input, and that exception is not caught here.
     */
    private static String decryptWithKey(String encrypted, byte[] derivedKey) {
        SecretKeySpec keySpec = new SecretKeySpec(derivedKey, "AES");
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte decryptedBytes[] = cipher.doFinal(Base64.decode(encrypted,
                    Base64.URL_SAFE));
            result = new String(decryptedBytes);
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidKeyException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (BadPaddingException e) {
        }

        return result;
    }
}
