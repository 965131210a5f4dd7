/*
 * Turns an item detail or an expert profile into an (id, entry type) pair, passes an existing Pair
 * through, and returns null for anything else. The Pair cast is unchecked, so its element types
 * are not verified.
 */
package app.expert

import app.model.EntryType
import java.io.Serializable
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo

object AuthenticIdentity {
    fun toIdPair(data: Serializable): Pair<Long?, EntryType?>? =
        when (data) {
            is AuthenticItemDetail ->
                Pair(data.id, EntryType.ITEM)

            is AuthenticSelriRo ->
                Pair(data.id, EntryType.EXPERT)

            is Pair<*, *> ->
                data as? Pair<Long?, EntryType?>
            else -> null
        }
}
