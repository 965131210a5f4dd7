package app.ext

/**
 * Ext to convert anything to String. Return null when object is null.
 */
fun Any?.toStringOrNull(): String? = this?.toString()

/**
 * Ext to convert anything to String. Return empty String when object is null.
 */
fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""
