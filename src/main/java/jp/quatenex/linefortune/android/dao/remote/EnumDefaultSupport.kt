/*
 * A Gson deserializer for any enum type. It returns the constant whose name equals the JSON
 * string, or the last declared constant when no name matches.
 */
package jp.quatenex.linefortune.android.dao.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object EnumDefaultSupport : JsonDeserializer<Enum<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Enum<*> {
        val clazz = TypeToken.get(typeOfT).rawType

        require(clazz.isEnum)

        val enums = clazz.enumConstants
        val name: String = json.asString

        return (enums.find { (it as Enum<*>).name == name } ?: enums.last()) as Enum<*>
    }
}
