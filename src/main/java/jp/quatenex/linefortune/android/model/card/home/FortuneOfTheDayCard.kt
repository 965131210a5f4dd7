/*
 * Holds the day's fortune result for the home feed under FORTUNE_OF_THE_DAY_CARD: birthday, date,
 * a score and a title. Both dates default to the day the object is built.
 */
package jp.quatenex.linefortune.android.model.card.home

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.card.TopCard
import app.page.FeedItemType
import org.threeten.bp.LocalDate

class FortuneOfTheDayCard : TopCard {
    val birthday: LocalDate = LocalDate.now()
    val today: LocalDate = LocalDate.now()

    /**
     * Gson reads the JSON key totalPoint into score, and the private setter leaves other code
     * read-only access.
     */
    @SerializedName("totalPoint")
    var score: Double = 0.0
        private set
    val totalTitle: String = ""
    /**
     * Built on first read and then cached, so "Good\nluck" becomes "Good luck".
     */
    val totalTitleNoLine by lazy { totalTitle.replace('\n', ' ') }

    override val viewType: FeedItemType get() = FeedItemType.FORTUNE_OF_THE_DAY_CARD

    override fun toString(): String {
        return "birthday = $birthday" +
            ", score = $score" +
            ", totalDescription = $totalTitle"
    }
}
