package jp.quatenex.linefortune.android.model.remote.home

import json.FieldName
import model2.BirthDay

class LineHoroscopeResult {
    var date: Long = 0L
        private set
    var totalPoint: Double = 0.0
        private set

    /**
     * Starts as the current date until deserialization sets it.
     */
    val birthday: BirthDay = BirthDay.now()
    val totalTitle = ""
    val totalDescription = ""
    val loveDescription = ""
    val workDescription = ""
    val moneyDescription = ""

    @FieldName("colorCode")
    val luckyColorCode = "000000"
    @FieldName("colorName")
    val luckyColorName = ""
    @FieldName("foodName")
    val luckyFood = ""
    @FieldName("itemName")
    val luckyItem = ""
}
