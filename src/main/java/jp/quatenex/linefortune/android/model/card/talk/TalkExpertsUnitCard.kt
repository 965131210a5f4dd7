/*
 * A unit card of TalkExpert entries tagged UNIT_TALK_EXPERTS_CARD, with a flag that Gson reads
 * from the JSON key "new".
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import com.google.gson.annotations.SerializedName

class TalkExpertsUnitCard : UnitCard<TalkExpert>() {

    override val viewType: FeedItemType get() = FeedItemType.UNIT_TALK_EXPERTS_CARD

    /**
     * This is false unless the JSON supplies a value, and outside code can read it but not assign
     * it.
     */
    @SerializedName("new")
    var isNew = false
        private set
}
