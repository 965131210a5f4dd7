/*
 * Holds a category in an AtomicReference, and WelreNoListFragment sets it on each onStart.
 */
package app.talk

import app.recyclerview.TypeInfoViewModel
import java.util.concurrent.atomic.AtomicReference
import jp.quatenex.linefortune.android.model.remote.Category

class TalkCategoryViewModel : TypeInfoViewModel() {
    val selectedCategory = AtomicReference<Category>()
}
