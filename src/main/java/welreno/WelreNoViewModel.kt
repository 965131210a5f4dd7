/*
 * Supplies the talk fortune categories and the selected category to the fragment, building on
 * FortuneViewModel. fetchCategories puts two fixed entries, special (-1) and all (0), ahead of the
 * categories from WelreNoDao. Badge data is loaded at construction and reloaded when the user
 * switches to a category flagged as new.
 */
package welreno

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.bo.FortuneBo
import app.dao.BadgeDao
import app.dao.WelreNoDao
import app.ext.launchInViewModelScope
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory

class WelreNoViewModel : FortuneViewModel() {

    override val categories: LiveData<List<TopCategory>> = categoriesLiveData.map {
        // The !! throws if the base live data emits null, and the cast throws if any element is
        // not a TalkTopCategory.
        it!!.map { category -> category as TalkTopCategory }
    }

    init {
        refreshCategories()
    }

    private fun createCategory(id: Long, @StringRes name: Int): TalkTopCategory =
        TalkTopCategory().apply {
            this.id = id
            this.name = StringResolver.getString(name)
        }

    private fun refreshCategories() {
        launchInViewModelScope(coroutineContext) {
            val newBadges = BadgeDao.getTalkCategoriesBadge()
            setBadges(newBadges)
            markNewCategories(categories.value, true)
        }
    }

    override suspend fun fetchCategories(): List<TopCategory> =
        mutableListOf<TopCategory>(
            createCategory(-1, R.string.talkfortunetab_tab_special),
            createCategory(0, R.string.common_desc_all)
        ).apply {
            addAll(WelreNoDao.getCategories())
        }.let {
            markNewCategories(it, false)
        }

    override fun selectCategory(categoryId: Long?) {
        // Example: with category 3 selected, choosing a category whose hasNew is true reloads
        // badges first, while choosing 3 again skips the reload.
        if (selectedCategoryFlow.value?.id != categoryId &&
            categories.value?.get(getCategoryIndex(categoryId))?.hasNew == true) {
            refreshCategories()
        }
        super.selectCategory(categoryId)
        if (categoryId == -1L) {
            FortuneBo.resetStatus()
        }
    }
}
