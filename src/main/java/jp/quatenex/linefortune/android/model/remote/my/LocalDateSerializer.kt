package jp.quatenex.linefortune.android.model.remote.my

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import model2.BirthDay

/**
 * Gson adapter that stores a BirthDay as a JSON string, using the text BirthDay's own toString
 * gives.
 */
object LocalDateSerializer : JsonSerializer<BirthDay>, JsonDeserializer<BirthDay>{
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BirthDay {
        // A non-string JSON element fails in asString, so stored values must be plain strings.
        return BirthDay.parse(json.asString)
    }

    override fun serialize(
        src: BirthDay,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // Writes whatever toString yields, so deserialize only reads back values that
        // BirthDay.parse accepts.
        return JsonPrimitive(src.toString())
    }
}
