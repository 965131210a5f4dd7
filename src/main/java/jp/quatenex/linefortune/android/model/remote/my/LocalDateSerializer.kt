package jp.quatenex.linefortune.android.model.remote.my

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalDate

/**
 * Gson adapter that stores a LocalDate as a JSON string, using the text LocalDate's own toString
 * gives.
 */
object LocalDateSerializer : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate>{
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalDate {
        // A non-string JSON element fails in asString, so stored values must be plain strings.
        return LocalDate.parse(json.asString)
    }

    override fun serialize(
        src: LocalDate,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Writes whatever toString yields, so deserialize only reads back values that
        // LocalDate.parse accepts.
        return JsonPrimitive(src.toString())
    }
}
