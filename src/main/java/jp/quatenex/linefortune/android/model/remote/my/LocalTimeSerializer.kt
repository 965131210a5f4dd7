package jp.quatenex.linefortune.android.model.remote.my

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import model2.BirthTime
import format.TimeFormatter

/**
 * Gson adapter that reads and writes BirthTime as a string in one fixed pattern.
 */
object LocalTimeSerializer : JsonSerializer<BirthTime>, JsonDeserializer<BirthTime>{
    /**
     * Hours, minutes, seconds and milliseconds, e.g. "07:05:00.000"; both directions share this
     * formatter, so stored text round-trips.
     */
    val formatter: TimeFormatter = TimeFormatter.ofPattern("HH:mm:ss.SSS")

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BirthTime {
        // Text in any other pattern, such as "07:05", does not match this pattern.
        return BirthTime.parse(json.asString, formatter)
    }

    override fun serialize(
        src: BirthTime,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.format(formatter))
    }
}
