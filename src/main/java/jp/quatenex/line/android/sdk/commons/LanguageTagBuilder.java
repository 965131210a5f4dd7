/*
 * Turns a Locale into a short language tag: the language alone, or for Chinese the language plus a
 * script subtag. Null locales and locales with no language give an empty string.
 */
package jp.quatenex.line.android.sdk.commons;

import java.util.Locale;

/**
 * The Class LanguageTagBuilder.
 */
public final class LanguageTagBuilder {

	/**
	 * Builds the language tag.
	 *
	 * @param locale the locale
	 * @return the string
	 */
	public static String buildLanguageTag(Locale locale) {
		if (locale == null) {
			return "";
		}
		// language
		String language = locale.getLanguage();
		if (StringUtils.isEmpty(language)) {
			return "";
		}
		{
			// Replace the old language tag 'in' with 'id'.
            if ("in".equals(language)) {
                language = "id";
            }
		}
		
		// script
        String script = null;
        // Chinese picks its script from the country. No country or the simplified-Chinese country
        // gives "zh-Hans", and any other country gives "zh-Hant". For example, Taiwan gives
        // "zh-Hant".
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            if (StringUtils.isEmpty(country)
                    || Locale.SIMPLIFIED_CHINESE.getCountry().equals(country)) {
                script = "Hans"; // zh-Hans
            } else {
                script = "Hant"; // zh-Hant
            }
        }

		// build
		if (StringUtils.isEmpty(language)) {
		    return "";
		}
		StringBuilder buf = new StringBuilder(10);
		buf.append(language);
		// Only Chinese sets a script, so every other language returns the language code alone,
		// such as "en" or "ja".
		if (StringUtils.isNotEmpty(script)) {
            buf.append('-').append(script);
        }
		return buf.toString();
	}
	
}
