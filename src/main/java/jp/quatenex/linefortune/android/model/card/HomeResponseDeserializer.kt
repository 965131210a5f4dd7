/*
 * Flattens unit containers in the home response before Gson binds it. deserialize first rewrites
 * the result array in place: each card whose collection is authenticUnit or talkUnit is replaced
 * by one card per element of its content array, and every other card is kept as it is. Each new
 * card names its concrete unit card class in collection, which TopCardClassifier loads by class
 * name, and holds the element, or its unit object, as content. Only after the rewrite is the tree
 * handed to the context as ApiResponse<List<TopCard>>.
 */
package jp.quatenex.linefortune.android.model.card

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import logging.Logger

import java.lang.reflect.Type

import jp.quatenex.linefortune.android.model.card.TopCardDeserializer.CARD_DATA_FIELD_NAME
import jp.quatenex.linefortune.android.model.card.TopCardDeserializer.CARD_TYPE_FIELD_NAME
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotionUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsBannerUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsBannerUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSingleExpertUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSmallBannerUnitCard
import jp.quatenex.linefortune.android.model.card.authentic.unit.SimplifiedAuthenticItemUnitCard
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard
import jp.quatenex.linefortune.android.model.remote.ApiResponse

object HomeResponseDeserializer : JsonDeserializer<HomeResponse> {
    const val AUTHENTIC_UNIT_DATA_FIELD_NAME = "unit"
    const val UNIT_ELEMENT_TYPE_FIELD_NAME = "template"
    const val AUTHENTIC_UNIT_SERVICE_NAME = "authenticUnit"
    const val TALK_UNIT_SERVICE_NAME = "talkUnit"

    /**
     * Key of the top-level card array that fixJson rewrites.
     */
    const val RESPONSE_DATA_FIELD_NAME = "result"
    /**
     * Card types whose content is expanded into separate unit cards; any other collection value
     * passes through untouched.
     */
    val serviceNames = listOf(
        AUTHENTIC_UNIT_SERVICE_NAME,
        TALK_UNIT_SERVICE_NAME,
    )

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): HomeResponse {
        // json and jsonObject are the same tree, so the in-place edits made by fixJson are what
        // context.deserialize reads next; swapping the two steps would bind the unexpanded
        // containers.
        val jsonObject = json.asJsonObject
        fixJson(jsonObject)
        val parsed = context.deserialize<ApiResponse<List<TopCard>>>(
            json,
            HomeResponse::class.java.genericSuperclass,
        ) as ApiResponse<List<TopCard>>
        return HomeResponse(parsed)
    }

    private fun fixJson(jsonObject: JsonObject) {
        // result must be an array of objects and each must hold a string collection, or the
        // conversions throw. Example: [fortuneOverview card, authenticUnit card with content [u1,
        // u2]] becomes [fortuneOverview card, u1', u2'], and u2' is left out if its template is
        // unknown.
        val array = jsonObject.get(RESPONSE_DATA_FIELD_NAME)
            .toJsonObjectList()
            .flatMap {
                fixUnitCard(it)
            }
        // add replaces the old result array with the flattened one.
        jsonObject.add(RESPONSE_DATA_FIELD_NAME, array.toJsonArray())
    }

    private fun fixUnitCard(cardObject: JsonObject): List<JsonObject> {
        val cardType = cardObject.getCardType()
        return when (cardType in serviceNames) {
            true -> cardObject.getUnits()
            else -> listOf(cardObject)
        }
    }

    /**
     * content must be an array of objects, each turned into a card by fixUnitElement; elements
     * that yield null (unknown authentic templates) are left out, so a container can expand to
     * nothing.
     */
    private fun JsonObject.getUnits(): List<JsonObject> {
        val unitServiceName = getCardType()
        return getCardData()
            .toJsonObjectList()
            .map { unitJsonObject ->
                fixUnitElement(unitServiceName, unitJsonObject)
            }
            .filterNotNull()
    }

    private fun fixUnitElement(
        unitServiceName: String,
        unitElement: JsonObject,
    ): JsonObject? {
        return when (unitServiceName) {
            AUTHENTIC_UNIT_SERVICE_NAME -> fixAuthenticUnitElement(unitElement)
            TALK_UNIT_SERVICE_NAME -> fixTalkUnitElement(unitElement)
            else -> error("unknown service type= $unitServiceName")
        }
    }

    /**
     * Wraps the whole talk element as content, typed as TalkExpertsUnitCard by its fully qualified
     * name.
     */
    private fun fixTalkUnitElement(unitJsonObject: JsonObject): JsonObject {
        return JsonObject().apply {
            setCardData(unitJsonObject)
            setCardType(TalkExpertsUnitCard::class.java.name)
        }
    }

    private fun fixAuthenticUnitElement(unitJsonObject: JsonObject): JsonObject? {
        // Strips unitId from every object in an items array; a missing items key does nothing.
        fun JsonElement?.removeUnitId() {
            this?.asJsonArray
                ?.forEach { jsonElement ->
                    jsonElement.asJsonObject.remove("unitId")
                }
        }

        // template is required and must be a string; its value picks the unit card class.
        val unitElementType = unitJsonObject.get(UNIT_ELEMENT_TYPE_FIELD_NAME).asString
        return findAuthenticUnitCardClass(unitElementType)?.let {
            JsonObject().apply {
                setCardType(it.name)
                // Only the element's unit object becomes content; template and targetType are not
                // carried into the new card.
                setCardData(unitJsonObject.get(AUTHENTIC_UNIT_DATA_FIELD_NAME))
                // For SERVICE_CODE targets content must be an object, and unitId is removed from
                // its items and from each expert's items before binding.
                if (unitJsonObject.get("targetType")?.asString == "SERVICE_CODE") {
                    getCardData().asJsonObject.get("items").removeUnitId()
                    getCardData().asJsonObject.get("experts")?.asJsonArray?.forEach { expert ->
                        expert.asJsonObject.get("items").removeUnitId()
                    }
                }
            }
        }
    }

    /**
     * Maps a template value to its authentic unit card class by exact match; any other value is
     * logged and yields null, which drops that element.
     */
    private fun findAuthenticUnitCardClass(unitElementType: String): Class<out UnitCard<*>>? {
        return when (unitElementType) {
            "BANNER_MENU" -> AuthenticItemsBannerUnitCard::class.java
            "SINGLE_EXPERT" -> AuthenticSingleExpertUnitCard::class.java
            "BANNER" -> AuthenticSmallBannerUnitCard::class.java
            "EXPERT_CARD" -> AuthenticExpertsUnitCard::class.java
            "EXPERT_LIST" -> AuthenticExpertsBannerUnitCard::class.java
            "MENU_LIST_WITH_ICON" -> AuthenticItemsUnitCard::class.java
            "MENU_LIST" -> SimplifiedAuthenticItemUnitCard::class.java
            "EXPERT_CAROUSEL" -> AuthenticExpertPromotionUnitCard::class.java
            else -> {
                Logger.error("unknown unit type= $unitElementType")
                null
            }
        }
    }

    private fun JsonElement.toJsonObjectList(): List<JsonObject> {
        // Each element must be an object; asJsonArray and asJsonObject throw otherwise.
        return asJsonArray.map { it.asJsonObject }
    }

    private fun List<JsonElement>.toJsonArray(): JsonArray {
        return JsonArray().also { array ->
            forEach(array::add)
        }
    }

    /**
     * Card type and content go under the same keys TopCardDeserializer reads, so the rebuilt cards
     * parse like any other top card.
     */
    private fun JsonObject.setCardData(jsonElement: JsonElement) {
        add(CARD_DATA_FIELD_NAME, jsonElement)
    }

    private fun JsonObject.getCardData(): JsonElement {
        return get(CARD_DATA_FIELD_NAME)
    }

    private fun JsonObject.setCardType(cardTypeName: String) {
        addProperty(CARD_TYPE_FIELD_NAME, cardTypeName)
    }

    private fun JsonObject.getCardType(): String {
        return get(CARD_TYPE_FIELD_NAME).asString
    }
}
