/*
 * Maps a top category's id to a color resolved through StringResolver.getColor2. Ids 1, 2, 3, 5, 6
 * and 7 have their own colors, and any other id, including 4, falls back to the work color.
 */
package app.ui.dimen

import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory

object CategoryColors {

    fun colorForCategory(category: AuthenticTopCategory): Int {
        return when (category.id) {
            1L -> StringResolver.getColor2(R.color.categoryLove)
            2L -> StringResolver.getColor2(R.color.categoryMarriage)
            3L -> StringResolver.getColor2(R.color.categoryLife)
            5L -> StringResolver.getColor2(R.color.categoryStudent)
            6L -> StringResolver.getColor2(R.color.categoryTotal)
            7L -> StringResolver.getColor2(R.color.categoryMidnight)
            else -> StringResolver.getColor2(R.color.categoryWork)
        }
    }

}
