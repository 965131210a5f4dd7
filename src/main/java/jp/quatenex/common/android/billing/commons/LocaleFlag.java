package jp.quatenex.common.android.billing.commons;

import java.util.Locale;

/** The languages the billing texts come in; any other locale gets none (English is used). */
public enum LocaleFlag {
  ja, ko, zh_CN, zh_TW, th, en;

  public static LocaleFlag getInstance(Locale locale) {
    if (locale == null) {
      return null;
    }
    String language = locale.getLanguage();
    if ("zh".equals(language)) {
      return "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) ? zh_TW : zh_CN;
    }
    for (LocaleFlag flag : values()) {
      if (flag.name().equals(language)) {
        return flag;
      }
    }
    return null;
  }
}
