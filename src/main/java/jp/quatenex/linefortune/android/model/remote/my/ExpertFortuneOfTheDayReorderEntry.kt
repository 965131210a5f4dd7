/*
 * Pairs an item id with a priority, both defaulting to -1.
 */
package jp.quatenex.linefortune.android.model.remote.my

import com.google.gson.annotations.SerializedName

class ExpertFortuneOfTheDayReorderEntry(
    var priority: Int = -1,
    @SerializedName("itemId") var itemId: Long = -1
)
