/*
 * Builds one shared Gson instance with lenient parsing, separate exclusion strategies for writing
 * and reading, and custom adapters for enums, cards, home responses, expert detail sections and
 * threeten dates and times. Any JSON handled through JsonConfig.gson gets all these rules
 * together.
 */
package app.dao

import app.json.GsonExclusion
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import jp.quatenex.linefortune.android.dao.remote.EnumDefaultSupport
import jp.quatenex.linefortune.android.model.card.HomeResponse
import jp.quatenex.linefortune.android.model.card.HomeResponseDeserializer
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.card.TopCardDeserializer
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailSectionDeserializer
import jp.quatenex.linefortune.android.model.remote.my.LocalDateSerializer
import jp.quatenex.linefortune.android.model.remote.my.LocalTimeSerializer
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

object JsonConfig {
    /**
     * registerTypeHierarchyAdapter applies EnumDefaultSupport to every enum type, while
     * registerTypeAdapter matches only the exact class given, so subclasses of TopCard or
     * HomeResponse do not pick up those deserializers.
     */
    val gson: Gson = GsonBuilder()
        .setLenient()
        .addSerializationExclusionStrategy(GsonExclusion.FromSerialization)
        .addDeserializationExclusionStrategy(GsonExclusion.FromDeserialization)
        .registerTypeHierarchyAdapter(Enum::class.java, EnumDefaultSupport)
        .registerTypeAdapter(TopCard::class.java, TopCardDeserializer)
        .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer)
        .registerTypeAdapter(LocalTime::class.java, LocalTimeSerializer)
        .registerTypeAdapter(AbstractExpertDetailSection::class.java, ExpertDetailSectionDeserializer)
        .registerTypeAdapter(HomeResponse::class.java, HomeResponseDeserializer)
        .create()
}
