/*
 * Wraps a nullable preference in a NonNullField.
 */
package prefs

import data.mapped.NonNullField

fun <T> PreferenceProperty<T?>.toPropertyView(): NonNullField<T> {
    return NonNullField(this)
}
