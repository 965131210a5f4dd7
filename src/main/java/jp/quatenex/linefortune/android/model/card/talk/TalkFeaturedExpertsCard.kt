/*
 * A serializable top-level card for featured experts, with a unit id, a title and an expert list.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TalkFeaturedExpertsCard : TopCard, Serializable {

    /**
     * Gson fills this from the JSON key "id"; it defaults to 0 when the key is absent.
     */
    @SerializedName("id")
    var unitId = 0L

    /**
     * These default to an empty string and an empty list when no value is supplied.
     */
    val title = ""
    val experts = emptyList<TalkExpert>()

    override val viewType: FeedItemType get() = FeedItemType.FEATURED_TALK_EXPERTS_CARD
}
