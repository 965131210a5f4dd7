/*
 * Top talk category whose subCategories are TalkSubCategory, empty by default; it equals another
 * TalkTopCategory through identical.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import jp.quatenex.linefortune.android.model.remote.TopCategory

class TalkTopCategory : TopCategory(), TalkCategory {

    override val subCategories: List<TalkSubCategory> = emptyList()

    override fun equals(other: Any?): Boolean {
        return if (other is TalkTopCategory) identical(other) else super.equals(other)
    }

}
