package device;

import java.util.Locale;

/** Language and country codes as the notice servers take them. */
public final class LocaleInfo {
    private LocaleInfo() {}

    public static String language(Locale locale) {
        return locale.getLanguage();
    }

    public static String country(Locale locale) {
        return locale.getCountry();
    }

    public static String getLanguage() {
        return language(Locale.getDefault());
    }

    public static String getCountry() {
        return country(Locale.getDefault());
    }
}
