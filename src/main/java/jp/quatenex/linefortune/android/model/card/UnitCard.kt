/*
 * Base for unit cards: id, title and a list bound from items, experts or unit.
 */
package jp.quatenex.linefortune.android.model.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import jp.quatenex.linefortune.android.model.remote.Identifiable

abstract class UnitCard<E> : TopCard, Identifiable, Serializable {
    override var id: Long = 0
    val title: String = ""

    @SerializedName(value = "items", alternate = ["experts", "unit"])
    open val list: List<E> = emptyList()
}
