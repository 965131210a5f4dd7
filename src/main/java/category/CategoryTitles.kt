package category

import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory

/** Tab titles of the authentic category pagers. */
object CategoryTitles {
    /** The category's name; the leading page without a category is the "all" page. */
    fun titleOf(category: AuthenticTopCategory?): String =
        category?.name ?: StringResolver.getString(R.string.common_desc_all)
}
