/*
 * Base for one SharedPreferences entry, opened by name in private mode through ContextProvider,
 * that serves as a read-write property delegate. Subclasses supply the typed getValue and
 * setValue. The delegate getter falls back to defaultValue when the key is missing. map and
 * mapImmutable wrap the property with a Converter to expose another type.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.bootstrap.ContextProvider
import data.mapped.CachedMappedField
import data.mapped.MappedField
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceProperty<T>(val prefsName: String, val key: String,
                                     open val defaultValue: T) : ReadWriteProperty<Any?, T> {
    /**
     * The contains check means a missing key yields defaultValue without calling the subclass
     * getter at all.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) = if (containsKey()) getValue() else defaultValue

    abstract fun getValue() : T
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setValue(value)
    }

    abstract fun setValue(value: T)

    // Without a default value the mapping falls back to the immutable variant.
    fun <R> map(transform: Converter<T, R>, default: R? = transform.convert(defaultValue)) : PreferenceProperty<R> {
        // A non-null default gives a CachedMappedField, and a null default gives a MappedField.
        // For example, datePreference with a null Date ends up here in mapImmutable.
        return if (default == null) this.mapImmutable(transform, default)
        else CachedMappedField(this, transform, default)
    }

    fun <R> mapImmutable(transform: Converter<T, R>, default: R? = transform.convert(defaultValue)) : PreferenceProperty<R> {
        // The unchecked cast passes default through as R even when it is null.
        @Suppress("UNCHECKED_CAST")
        return MappedField(this, transform, default as R)
    }

    protected fun openEditor(): SharedPreferences.Editor {
        return getPreferences().edit()
    }

    protected fun containsKey(): Boolean {
        return getPreferences().contains(key)
    }

    protected fun getPreferences(): SharedPreferences {
        // The file is looked up on every call, so ContextProvider.context must be ready whenever a
        // value is read, written or removed.
        return ContextProvider.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Once the key is removed, containsKey is false, so the delegate getter returns defaultValue
     * again.
     */
    fun remove() {
        val editor = openEditor()
        editor.remove(key)
        editor.apply()
    }
}
