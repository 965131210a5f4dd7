/*
 * Daily horoscope result with overall and per-area descriptions; the lucky fields read the JSON
 * keys colorCode, colorName, foodName and itemName.
 */
package jp.quatenex.linefortune.android.model.remote.home

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

class LineHoroscopeResult {
    var date: Long = 0L
        private set
    var totalPoint: Double = 0.0
        private set

    /**
     * Set to the current date when the object is constructed.
     */
    val birthday: LocalDate = LocalDate.now()
    val totalTitle = ""
    val totalDescription = ""
    val loveDescription = ""
    val workDescription = ""
    val moneyDescription = ""

    @SerializedName("colorCode")
    val luckyColorCode = "000000"
    @SerializedName("colorName")
    val luckyColorName = ""
    @SerializedName("foodName")
    val luckyFood = ""
    @SerializedName("itemName")
    val luckyItem = ""
}
