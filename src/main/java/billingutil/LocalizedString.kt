package billingutil

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The string [resId] in [locale], or in the context's own locale when none is given. */
fun getLocalizedString(context: Context, resId: Int, locale: Locale?): String {
    if (locale == null) return context.getString(resId)
    val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
    return context.createConfigurationContext(config).getString(resId)
}
