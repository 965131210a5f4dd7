package serialization

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Copies of data models: as bytes (Java serialization, deep copy of Serializable models) and as JSON
 * (Gson) for snapshots and stored lists.
 */
object ObjectCopier {
    private val gson = Gson()

    @JvmStatic
    fun serialize(obj: Serializable): ByteArray = ByteArrayOutputStream().also { b ->
        ObjectOutputStream(b).use { it.writeObject(obj) }
    }.toByteArray()

    @JvmStatic
    fun <T> deserialize(bytes: ByteArray, type: Class<T>): T =
        type.cast(ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() })

    /** A deep copy through serialization. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> copy(obj: T): T = deserialize(serialize(obj), obj.javaClass) as T

    @JvmStatic
    fun <T : Serializable> copyOf(obj: T): T = copy(obj)

    @JvmStatic
    fun toJson2(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun toJsonOrNull(obj: Any?): String? = try { gson.toJson(obj) } catch (e: Exception) { null }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = json?.let { gson.fromJson(it, type) }
}
