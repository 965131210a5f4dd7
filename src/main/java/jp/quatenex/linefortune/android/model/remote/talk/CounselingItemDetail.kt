/*
 * Describes one counseling channel's per-minute price, status and offered video minutes; the price
 * table is rebuilt on each read as minutes times price per minute.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CounselingItemDetail : Serializable {

    var pricePerMin: Int = 0
        private set

    val status: CounselingStatus = CounselingStatus.ACTIVE

    @SerializedName("videoAvailableMinutes")
    val predefinedTimeSizes: List<Int>? = emptyList()

    val hasPredefinedTimeSizes get() = predefinedTimeSizes != null

    val priceTable: Map<Int, Int>? get() = predefinedTimeSizes?.associateWith { it * pricePerMin }
}
