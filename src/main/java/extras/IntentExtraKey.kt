package extras

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Intent extra under [key] as a delegated property: reads null when the extra is absent,
 * writing null removes it. Values are stored as Parcelable or Serializable extras.
 */
class IntentExtraKey<T>(private val key: String) : ReadWriteProperty<Intent, T?> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Intent, property: KProperty<*>): T? = thisRef.extras?.get(key) as T?

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: T?) {
        when (value) {
            null -> thisRef.removeExtra(key)
            is Parcelable -> thisRef.putExtra(key, value)
            is Serializable -> thisRef.putExtra(key, value)
            else -> throw IllegalArgumentException("$key: ${value!!::class.java.name} can't be an Intent extra")
        }
    }
}
