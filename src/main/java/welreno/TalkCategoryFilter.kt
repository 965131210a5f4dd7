/*
 * Casts the list to talk categories if every element is a TalkTopCategory; otherwise returns null,
 * and null input stays null.
 */
@file:JvmName("TalkCategoryFilter")
package welreno

import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory

fun asTalkCategories(categories: List<TopCategory>?): List<TalkTopCategory>? {
    categories?.forEach {
        if (it !is TalkTopCategory) {
            return null
        }
    }
    return categories as List<TalkTopCategory>?
}
