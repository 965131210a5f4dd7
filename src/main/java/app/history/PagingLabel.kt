/*
 * Chooses a paging label from a model's nextHint and resolves its text. fromNextHint maps the hint
 * to a label, and label loads that label's string, formatting PAGE_INDEX with the hint and the
 * total page count.
 */
package app.history

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import app.toolbox.StringResolver
import app.toolbox.TextSpanner

enum class PagingLabel constructor(val res: Int) {
    EXPAND(R.string.common_button_seemore),
    COLLAPSE(R.string.common_desc_close),
    PAGE_INDEX(R.string.storage_limited_menu_item_page_total_per_index),
    ;

    companion object {
        @JvmStatic
        fun label(data: PagedRvModel<*>): CharSequence = fromNextHint(data.nextHint).run {
            when (this) {
                EXPAND -> {
                    StringResolver.getText(this.res)
                }
                COLLAPSE -> {
                    StringResolver.getText(this.res)
                }
                PAGE_INDEX -> {
                    // nextHint is non-null here, since a null hint maps to COLLAPSE.
                    TextSpanner.fromHtml2(StringResolver.getFormattedString(this.res, data.nextHint!!, data.totalPage))
                }
            }
        }

        /**
         * For example, null gives COLLAPSE, 1 gives EXPAND and 3 gives PAGE_INDEX.
         */
        fun fromNextHint(hint: Int?): PagingLabel {
            return when {
                hint == null -> COLLAPSE
                hint == 1 -> EXPAND
                else -> PAGE_INDEX
            }
        }
    }
}
