/*
 * Converts LocalTime values to and from JSON strings for Gson. The serialize and deserialize
 * methods share one formatter, so a value written by serialize parses back in deserialize, down to
 * the millisecond.
 */
package jp.quatenex.linefortune.android.model.remote.my

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Gson adapter that reads and writes LocalTime as a string in one fixed pattern.
 */
object LocalTimeSerializer : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime>{
    /**
     * Example: 09:05:03.007 is written as "09:05:03.007"; any fraction finer than milliseconds is
     * cut off when formatting.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSS")

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalTime {
        // The text must match the full pattern, so input such as "09:05" fails to parse and
        // throws.
        return LocalTime.parse(json.asString, formatter)
    }

    override fun serialize(
        src: LocalTime,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Always emits all four fields, zero-padded, e.g. 7:00 becomes "07:00:00.000".
        return JsonPrimitive(src.format(formatter))
    }
}
