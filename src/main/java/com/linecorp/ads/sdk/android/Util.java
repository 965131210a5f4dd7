/*
 * Static helpers for named SharedPreferences files, AES encryption, MD5 and SHA-256 hex digests,
 * JSON and query-string conversion, and a connectivity check. Most helpers answer null or empty
 * input with "", false or an empty map instead of throwing. In the preference helpers the key
 * argument names the preferences file. In encrypt and decrypt the key's UTF-8 bytes are used
 * directly as the AES key. encrypt and decrypt are inverses when given the same key, because both
 * use the same fixed IV and Base64 step.
 */
package com.linecorp.ads.sdk.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Empties the named preferences file; false only for a null context or an empty file name.
     * commit writes synchronously before returning.
     */
    public static boolean clearPref(Context context, String key) {

        boolean status = false;

        if (context == null) {

            return status;
        }

        if (Util.isEmpty(key)) {

            return status;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        pref.edit().clear().commit();

        status = true;

        return status;
    }

    // Debug output is disabled; calls have no effect.
    public static void debug(boolean isDebugMode, String msg) {
    }

    /**
     * Walks every entry of the named file without producing output, and returns true whenever a
     * context and file name are given.
     */
    public static boolean debugPref(Context context, String key) {

        boolean status = false;

        if (context == null) {

            return status;
        }

        if (Util.isEmpty(key)) {

            return status;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);

        Map prefs = pref.getAll();
        for (Iterator i = prefs.entrySet().iterator(); i.hasNext(); ) {

            Map.Entry pairs = (Map.Entry) i.next();

            // The formatted entry is built but not printed.
            String.format("getPref:%s=%s", pairs.getKey(), pairs.getValue());
        }

        status = true;

        return status;
    }

    /**
     * Reverses encrypt: Base64-decodes val, then decrypts with AES/CBC/PKCS5Padding. The key's
     * UTF-8 bytes must be 16, 24 or 32 bytes long; for example "0123456789abcdef" gives 16 bytes.
     * Any other length, bad Base64 or bad padding is caught, and "" is returned.
     */
    public static String decrypt(String key, String val) {

        String result = "";

        try {

            if (Util.isEmpty(key)) {

                return result;
            }

            if (Util.isEmpty(val)) {

                return result;
            }

            // The IV is a fixed block of 16 zero bytes, matching encrypt, so no IV has to travel
            // with the ciphertext.
            byte[] IVbyte = new byte[16];
            byte[] SALTbyte = key.getBytes("UTF-8");
            byte[] CODEbyte = Base64.decode(val.getBytes("UTF-8"), 0);

            IvParameterSpec ivSpec = new IvParameterSpec(IVbyte);
            SecretKeySpec newKey = new SecretKeySpec(SALTbyte, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);

            byte[] enc = cipher.doFinal(CODEbyte);

            // The plaintext bytes are turned into text with the platform default charset.
            result = new String(enc);

        } catch (Exception e) {

            // Any failure leaves the result empty.
        }

        return result;
    }

    /**
     * Encrypts val's UTF-8 bytes with AES/CBC/PKCS5Padding and returns Base64 text, or "" on empty
     * input or any failure. Padding rounds the length up to the next multiple of 16 bytes: a
     * 5-byte value becomes 16 bytes, and a 16-byte value becomes 32 bytes.
     */
    public static String encrypt(String key, String val) {

        String result = "";

        try {

            if (Util.isEmpty(key)) {

                return result;
            }

            if (Util.isEmpty(val)) {

                return result;
            }

            byte[] IVbyte = new byte[16];
            byte[] SALTbyte = key.getBytes("UTF-8");
            byte[] CODEbyte = val.getBytes("UTF-8");

            IvParameterSpec ivSpec = new IvParameterSpec(IVbyte);
            SecretKeySpec newKey = new SecretKeySpec(SALTbyte, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);

            byte[] enc = cipher.doFinal(CODEbyte);

            // Flag 0 is Base64.DEFAULT, which wraps lines and ends the output with a newline; the
            // DEFAULT decoder in decrypt skips those line breaks.
            result = Base64.encodeToString(enc, 0);

        } catch (Exception e) {

            // Any failure leaves the result empty.
        }

        return result;
    }

    /**
     * Copies every entry into a new HashMap. Each value is cast to String, so a stored non-String
     * value such as a boolean throws ClassCastException to the caller.
     */
    public static Map<String, String> getAllPref(Context context, String key) {

        Map<String, String> result = new HashMap<String, String>();

        if (context == null) {

            return result;
        }

        if (Util.isEmpty(key)) {

            return result;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);

        Map prefs = pref.getAll();
        for (Iterator i = prefs.entrySet().iterator(); i.hasNext(); ) {

            Map.Entry pairs = (Map.Entry) i.next();

            String key2 = (String) pairs.getKey();
            String val2 = (String) pairs.getValue();

            result.put(key2, val2);
        }

        return result;
    }

    /**
     * True when any active network is reported, whether or not it is currently connected. The
     * context is dereferenced directly, with no null guard.
     */
    public static boolean getNetworkInfo(Context context) {

        boolean status = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo nwInfo = cm.getActiveNetworkInfo();

        if (nwInfo != null) {

            status = true;
        }

        return status;
    }

    /**
     * Returns "" for a missing entry as well as for a null context, an empty file name or an empty
     * tag.
     */
    public static String getOnePref(Context context, String key, String tag) {

        String result = "";

        if (context == null) {

            return result;
        }

        if (Util.isEmpty(key)) {

            return result;
        }

        if (Util.isEmpty(tag)) {

            return result;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);

        result = pref.getString(tag, "");

        return result;
    }

    /**
     * Unlike the other preference helpers this one has no guards and returns the map from
     * SharedPreferences as is.
     */
    public static Map<String, ?> getPref(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return pref.getAll();
    }

    public static String getUnixTime() {

        // Whole seconds since the Unix epoch; the milliseconds are truncated.
        long currentTimeUnix = System.currentTimeMillis() / 1000L;

        return String.valueOf(currentTimeUnix);
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSet(String str) {
        if (str != null && str.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads top-level keys only. getString turns non-string values into text, so
     * {"a":1,"b":{"c":2}} gives a="1" and b="{\"c\":2}". Malformed JSON is caught and an empty map
     * is returned.
     */
    public static  Map<String, String> jsonToMap(String json) {

        Map<String, String> result = new HashMap<String, String>();

        try {

            if (Util.isEmpty(json)) {

                return result;
            }

            JSONObject jo = new JSONObject(json);
            Iterator it = jo.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                result.put(key, jo.getString(key));
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns null, not "", for an empty map. A null map throws NullPointerException, because only
     * JSONException is caught.
     */
    public static String mapToJson(Map<String,String> map) {

        String result = null;

        try {

            if (map.isEmpty()) {

                return result;
            }

            JSONObject json = new JSONObject();
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                json.put(key, map.get(key));
            }

            result = json.toString();

        } catch (JSONException e) {

            e.printStackTrace();
        }

        return result;
    }

    /**
     * URLEncodedUtils encodes names and values as UTF-8 form data, so {"a b":"c&d"} becomes
     * "a+b=c%26d". Pair order follows the map's iteration order. Any exception, including one from
     * a null map, is caught, and "" is returned.
     */
    public static String mapToQuery(Map<String, String> map) {

        String result = "";

        try {

            if (map.isEmpty()) {

                return result;
            }

            List<NameValuePair> params = new LinkedList<NameValuePair>();

            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {

                String key = (String) it.next();
                String val = (String) map.get(key);

                params.add(new BasicNameValuePair(key, val));
            }

            result = URLEncodedUtils.format(params, "utf-8");

        } catch (Exception e) {

            e.printStackTrace();
        }

        return result;
    }

    /**
     * The key is only checked for emptiness and is not mixed into the digest. Only val's bytes, in
     * the platform default charset, are hashed. The 16-byte digest is printed with "%032X", which
     * gives 32 uppercase hex digits with leading zeros kept.
     */
    public static String md5(String key, String val) {

        String result = "";

        if (Util.isEmpty(key)) {

            return result;
        }

        if (Util.isEmpty(val)) {

            return result;
        }

        MessageDigest md5 = null;

        try {

            md5 = MessageDigest.getInstance("MD5");

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }

        md5.reset();
        md5.update(val.getBytes());
        byte[] result2 = md5.digest();

        //converts the byte array into a huge int
        //then the int is converted to a hex value
        result = String.format("%0"+(result2.length*2)+"X", new BigInteger(1, result2));

        return result;
    }

    /**
     * Splits on '&' and then at the first '=', URL-decoding both sides so that '+' becomes a
     * space; "a=1&b=x%3Dy&a=2&c" gives a="2", b="x=y" and c="". When a name repeats, the last
     * value wins. A malformed percent escape throws IllegalArgumentException, which is not caught
     * here.
     */
    public static Map<String, String> queryToMap(String query) {

        Map<String, String> result = new HashMap<String, String>();

        try {

            if (Util.isEmpty(query)) {

                return result;
            }

            String[] args = query.split("&");
            for (String key_val : args) {

                String[] arg = key_val.split("=", 2);
                result.put(URLDecoder.decode(arg[0], "UTF-8"), arg.length > 1 ? URLDecoder.decode(arg[1], "UTF-8") : "");
            }

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        return result;
    }

    /**
     * Here val is the name of the entry to delete, and key names the file.
     */
    public static boolean removePref(Context context, String key, String val) {

        boolean status = false;

        if (context == null) {

            return status;
        }

        if (Util.isEmpty(key)) {

            return status;
        }

        if (Util.isEmpty(val)) {

            return status;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        edit.remove(val);
        edit.commit();

        status = true;

        return status;
    }

    /**
     * Refuses an empty value, so "" can never be stored through this method; removePref deletes an
     * entry instead.
     */
    public static boolean setOnePref(Context context, String key, String tag, String value) {

        boolean status = false;

        if (context == null) {

            return status;
        }

        if (Util.isEmpty(key)) {

            return status;
        }

        if (Util.isEmpty(tag)) {

            return status;
        }

        if (Util.isEmpty(value)) {

            return status;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(tag, value);
        editor.commit();

        status = true;

        return status;
    }

    /**
     * Adds or overwrites the given entries and leaves the file's other entries untouched. A null
     * map throws at the isEmpty check.
     */
    public static boolean setPref(Context context, String key, Map<String,String> map) {

        boolean status = false;

        if (context == null) {

            return status;
        }

        if (Util.isEmpty(key)) {

            return status;
        }

        if (map.isEmpty()) {

            return status;
        }

        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        for (Map.Entry<String, String> entry : map.entrySet()) {

            editor.putString(entry.getKey(), entry.getValue());
        }

        editor.commit();

        status = true;

        return status;
    }

    /**
     * Uses the same emptiness test as isEmpty, so both null and "" fall back to def.
     */
    public static String setVal(String val, String def) {

        if (val == null || val.length() == 0) {
            return def;
        } else {
            return val;
        }
    }

    /**
     * As in md5, the key is only checked and is not hashed. Each digest byte becomes two lowercase
     * hex digits: 0x0a gives "0a" through the padding branch and 0xf6 gives "f6", for 64
     * characters in total.
     */
    public static String sha256(String key, String val) {

        String result = "";

        if (Util.isEmpty(key)) {

            return result;
        }

        if (Util.isEmpty(val)) {

            return result;
        }

        MessageDigest digest = null;
        StringBuffer sb = new StringBuffer();

        try {

            digest = MessageDigest.getInstance("SHA-256");

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }

        digest.update(val.getBytes());
        byte[] hash = digest.digest();

        for (int i = 0; i < hash.length; i++) {
            if ((0xff & hash[i]) < 0x10) {
                sb.append("0" + Integer.toHexString((0xFF & hash[i])));
            } else {
                sb.append(Integer.toHexString(0xFF & hash[i]));
            }
        }
        String result2 = sb.toString();

        result = result2;

        return result;
    }
}
