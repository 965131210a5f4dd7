package app.common

import android.net.Uri

/** A link the web view may open: it names a scheme and a host. */
val Uri.isValid: Boolean
    get() = !scheme.isNullOrEmpty() && !host.isNullOrEmpty()
