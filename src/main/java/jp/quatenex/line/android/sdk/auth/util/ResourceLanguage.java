/*
 * Looks up UI strings loaded from XML resources on the class path. A static initializer parses a
 * default file and a file chosen from the default Locale's language into name-to-text maps, once
 * when the class loads. getString checks the localized map first, then the default map. Parse or
 * I/O errors are swallowed, leaving a map null, so lookups degrade to the fallback or "".
 */
package jp.quatenex.line.android.sdk.auth.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import jp.quatenex.line.android.sdk.LineSdkConst;
import jp.quatenex.line.android.sdk.commons.LogObject;
import jp.quatenex.line.android.sdk.commons.StringUtils;
import jp.quatenex.line.android.sdk.util.StringUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * リソースに定義された言語を取り扱うクラスです。
 *
 */
public final class ResourceLanguage {

    private final static LogObject log = LineSdkConst.log;

    private static HashMap<String, String> defaultStrings = null;
    private static HashMap<String, String> localizedStrings = null;
    /**
     * Records the language whose file was loaded into localizedStrings.
     */
    static private String language = "";

    static {
        if (defaultStrings == null) {
            try {
                defaultStrings = loadStrings("languages/values/strings.xml");
            } catch (IOException e) {
            } catch (XmlPullParserException e) {
            }
        }
        // The local variable shadows the field; the field is updated only after a load attempt
        // that threw nothing.
        String language = Locale.getDefault().getLanguage();
        if (localizedStrings == null || !language.equals(ResourceLanguage.language)) {
            try {
                // A missing file makes loadStrings return null without throwing, so
                // localizedStrings becomes null and language is still recorded.
                localizedStrings = loadStrings(getPath());
                ResourceLanguage.language = language;
            } catch (IOException e) {
            } catch (XmlPullParserException e) {
            }
        }
    }

    /**
     * キーに対応する文字列を返します。
     *
     * @param key
     *            対応するキー
     * @return 対応する文字列。見つからない場合は空文字
     */
    public static String getString(final String key) {
        String string = null;
        if (localizedStrings != null) {
            string = localizedStrings.get(key);
            if (string != null) {
                return string;
            }
        }
        if (defaultStrings != null) {
            string = defaultStrings.get(key);
            if (string != null) {
                return string;
            }
        }
        // Reached when neither map has the key or both maps are null.
        return "";
    }

    private static String getPath() {
        Locale locale = Locale.getDefault();

        String result = null;
        String language = locale.getLanguage();
        // An empty language falls back to the default file path.
        if (StringUtils.isEmpty(language)) {
            result = "languages/values/strings.xml";
        } else {
            // Chinese is split by country: CN or no country gives zh-rCN, and any other country,
            // such as TW or HK, gives zh-rTW.
            if (language.equals("zh")) {
                String country = locale.getCountry();
                if (!StringUtils.isEmpty(country)) {
                    if (!Locale.SIMPLIFIED_CHINESE.getCountry().equals(country)) {
                        language = "zh-rTW";
                    } else {
                        language = "zh-rCN";
                    }
                } else {
                    language = "zh-rCN";
                }
            }
            log.logReport("LangeageUtil getPath : " + language);
            // For example, language "en" gives "languages/values-en/strings.xml".
            result = "languages/values-" + language + "/strings.xml";
        }
        return result;
    }

    private static HashMap<String, String> loadStrings(final String assetsPath) throws IOException,
            XmlPullParserException {
        final ClassLoader loader = ResourceLanguage.class.getClassLoader();

        InputStream in = loader.getResourceAsStream(assetsPath);

        // Returning null rather than throwing lets callers treat a missing file as "no strings".
        if (in == null) {
            return null;
        }
        try {
        final HashMap<String, String> stringMap = new HashMap<String, String>();
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, "UTF-8");
        String currentNodeName = "";
        String currentElementName = "";
        String currentElementValue = "";
        // Events are handled in order. A start tag sets the node name and its name attribute; text
        // inside a string element becomes the value; an end tag stores the pair and resets all
        // three.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                currentNodeName = parser.getName();
                currentElementName = parser.getAttributeValue(null, "name");
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                if (currentNodeName.equals("string")) {
                    String text = parser.getText();
                    // Empty text events do not overwrite a value already captured for the current
                    // element.
                    if (text != null && text.length() > 0) {
                        currentElementValue = text;
                    }
                }
            } else if (parser.getEventType() == XmlPullParser.END_TAG) {
                if (currentElementName != null && currentElementName.length() > 0) {
                    // Stores an entry only for a non-empty name attribute; a later element with
                    // the same name replaces the earlier entry. For example, string name="ok" with
                    // text "OK" stores ok -> convertNewlines("OK").
                    stringMap.put(currentElementName, StringUtil.convertNewlines(currentElementValue));
                }
                currentNodeName = "";
                currentElementName = "";
                currentElementValue = "";
            }

            parser.next();
        }
        return stringMap;
        } finally {
            in.close();
        }
    }
}
