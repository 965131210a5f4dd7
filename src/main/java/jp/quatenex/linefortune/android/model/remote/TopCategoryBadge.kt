/*
 * Per-category new flag, which Gson reads from the key new into isNew.
 */
package jp.quatenex.linefortune.android.model.remote

import com.google.gson.annotations.SerializedName

data class TopCategoryBadge(
    val id: Long,
    @SerializedName("new")
    var isNew: Boolean
)
