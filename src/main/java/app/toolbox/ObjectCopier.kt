/*
 * Converts objects to and from JSON with one lazily created Gson that also writes null fields.
 */
package app.toolbox

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ObjectCopier {
    val gson: Gson by lazy { GsonBuilder().serializeNulls().create() }

    fun <T : Any?> fromJson(json: String?, clazz: Class<T>): T =
        if (json.isNullOrEmpty()) { clazz.newInstance() } else { gson.fromJson(json, clazz) }

    fun toJson(obj: Any?): String = gson.toJson(obj)

    /**
     * Null input gives null rather than JSON text.
     */
    fun toJsonOrNull(obj: Any?): String? = obj?.let{ toJson(it) }

}
