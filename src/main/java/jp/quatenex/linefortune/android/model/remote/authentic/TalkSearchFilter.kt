/*
 * Holds an optional search keyword and category list; getters split category IDs by subtype, and
 * constructors copy state from another filter.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.Category
import jp.quatenex.linefortune.android.model.remote.SubCategory
import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik

class TalkSearchFilter : TalkPelteVik {

    var keyword: String? = null
    var categories: List<AuthenticCategory>? = null

    /**
     * Null when categories is null; otherwise only entries that are also SubCategory give IDs, in
     * list order.
     */
    val subCategoryIds: List<Long>? get() = categories?.filterIsInstance<SubCategory>()?.ids
    val topCategoryIds: List<Long>? get() = categories?.filterIsInstance<TopCategory>()?.ids

    private val List<Category>.ids: List<Long> get() = map { it.id }

    constructor()

    constructor(filter: TalkSearchFilter?)
            : super(filter) {
        // A copy turns a null keyword, or a null source filter, into an empty string; categories
        // reuses the source's list.
        keyword = if (filter?.keyword == null) "" else filter?.keyword
        categories = filter?.categories
    }

    constructor(filter: TalkPelteVik?)
            : super(filter)
}
