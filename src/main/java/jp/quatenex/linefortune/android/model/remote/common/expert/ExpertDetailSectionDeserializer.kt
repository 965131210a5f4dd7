/*
 * Routes Gson reading and writing of polymorphic expert sections through SectionType. Reading
 * takes the JSON "type" string as an enum name and parses the element as that entry's concrete
 * class. Writing serializes with the class named by the instance's own type, so subclass fields
 * are written.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import logging.Logger
import java.lang.reflect.Type

object ExpertDetailSectionDeserializer : JsonDeserializer<AbstractExpertDetailSection>,
    JsonSerializer<AbstractExpertDetailSection> {

    private val typeFieldName = "type"

    private fun JsonElement.getString(fieldName: String): String {
        return asJsonObject[fieldName].asString
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AbstractExpertDetailSection {
        val typeName = json.getString(typeFieldName)
        val type = try {
            // valueOf is exact and case-sensitive: "TEXT" maps to ExpertDetailTextSection, while
            // "text" or an unlisted name is logged and falls back to UNKNOWN, yielding an empty
            // ExpertDetailUnknownSection instead of failing the whole parse.
            SectionType.valueOf(typeName)
        } catch (e: IllegalArgumentException) {
            Logger.w("$typeName is unknown section type. this will be ignored.")
            SectionType.UNKNOWN
        }
        return context.deserialize(json, type.targetClass)
    }

    override fun serialize(
        src: AbstractExpertDetailSection,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return context.serialize(src, src.type.targetClass)
    }
}
