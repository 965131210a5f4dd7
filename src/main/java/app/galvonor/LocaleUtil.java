package app.galvonor;


import java.util.Locale;

public class LocaleUtil {

    /**
     * 기본 Locale의 국가코드를 반환
     * ISO 3166 alpha-2
     */
    public static String getDefaultCountry() {
        return getCountry2(null);
    }

    public static String getCountry2(Locale locale){
        // A null locale means Locale.getDefault(). getCountry returns an empty string when the
        // locale has no country.
        locale = locale==null?Locale.getDefault():locale;
        String country = locale.getCountry();
        return country;
    }

    /**
     * Returns the language tag of Locale.getDefault().
     */
    public static String getDefaultLanguageTag() {
        return getLanguageTag(null);
    }

    public static String getLanguageTag(Locale locale){
        String language = (locale==null? Locale.getDefault() : locale).toLanguageTag();
        return language;
    }
}
