/*
 * Daily fortune payload: the horoscope read from JSON key "horoscope", authentic unit cards, an
 * inline ad flag and a share URL.
 */
package jp.quatenex.linefortune.android.model.remote.home

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.model.remote.ShareItem

class FortuneOfTheDayResult : ShareItem {
    @SerializedName("horoscope")
    val body: LineHoroscopeResult = LineHoroscopeResult()
    val units: List<AuthenticItemsUnitCard> = listOf()
    val showInlineHoroscopeAd = true
    override val shareURL: String = ""
}
