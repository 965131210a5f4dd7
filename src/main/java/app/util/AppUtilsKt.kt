/*
 * Kotlin extensions for URL form encoding, reading a string resource under a chosen locale, and
 * null-tolerant Boolean checks.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.net.URLEncoder
import java.util.Locale

fun String.encodeUrl(): String {
    // URLEncoder applies form encoding, so spaces become plus signs.
    val encodedUrl = URLEncoder.encode(this, Charsets.UTF_8.name())
    return encodedUrl
}

fun Context.getLocalizedString(stringRes: Int, locale: Locale?): String {
    // A null locale reads the string from the context's current configuration.
    locale ?: return getString(stringRes)
    val currentLocale = resources.configuration.locales[0]
    // The configuration is copied, so the context's own resources stay unchanged, and a separate
    // configuration context serves the lookup.
    val configuration = Configuration(resources.configuration)
    return configuration.also {
        it.applyLocale(locale)
    }.let {
        createConfigurationContext(it)
    }.resources.run {
        getString(stringRes)
    }
}

// Up to API 24 the locale field is set directly, above it setLocale() is used
private fun Configuration.applyLocale(locale: Locale) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
        this.locale = locale
    } else {
        setLocale(locale)
    }
}

/**
 * Null counts as false here but as true in orTrue.
 */
fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orTrue(): Boolean =
    this ?: true
