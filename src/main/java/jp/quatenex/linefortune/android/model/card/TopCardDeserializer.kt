/*
 * Turns one home card object into its concrete TopCard: collection picks the class and content is
 * bound to it. It returns null for unknown types, missing or null content, and cards that fail
 * isValid.
 */
package jp.quatenex.linefortune.android.model.card

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import logging.Logger

import java.lang.reflect.Type

object TopCardDeserializer : JsonDeserializer<TopCard> {
    const val CARD_TYPE_FIELD_NAME = "collection"
    const val CARD_DATA_FIELD_NAME = "content"
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): TopCard? {
        val jsonObject = json.asJsonObject
        val cardTypeName = jsonObject.get(CARD_TYPE_FIELD_NAME).asString
        val cardType = TopCardClassifier.parse(cardTypeName) ?: return null
        val cardData = jsonObject.get(CARD_DATA_FIELD_NAME)
        if (cardData == null || cardData.isJsonNull) {
            Logger.warn("Illegal card: content should not be null. json=${json}")
            return null
        }
        // Binding uses cardType as the target type, so the content object is read with that
        // class's own fields and adapters.
        val card = context.deserialize<TopCard>(cardData, cardType)
        if (!card.isValid()) {
            Logger.warn("Invalid card(data is not valid): $card")
            return null
        } else {
            return card
        }
    }
}
