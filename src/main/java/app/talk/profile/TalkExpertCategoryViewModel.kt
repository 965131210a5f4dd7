/*
 * Supplies talk expert categories fetched from WelreNoDao. The list is mapped so that position 0
 * is an "all" category with id 0. Positions and ids convert both ways through this mapped list,
 * and 0 is the fallback in each direction.
 */
package app.talk.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.dao.WelreNoDao
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import welreno.FortuneViewModel

class TalkExpertCategoryViewModel : FortuneViewModel() {
    // 맨 앞에 "전체" 카테고리를 붙인 목록
    override val categories: LiveData<List<TopCategory>> = categoriesLiveData.map { list ->
        val categories = mutableListOf(createCategory(0L, R.string.common_desc_all))
        // Throws if the source list is null, and every element must be a TalkTopCategory or the
        // cast fails.
        categories.addAll(list!!.map { it as TalkTopCategory })
        categories
    }

    override fun getCategoryId(position: Int): Long? {
        val categoryId: Long?
        if (position == 0) {
            categoryId = 0L
        } else {
            // Position 1 is the first fetched category. This gives null while the list is
            // unloaded, and an out-of-range position throws from get.
            categoryId = categories.value?.get(position)?.id
        }
        return categoryId
    }

    override fun getCategoryIndex(categoryId: Long?): Int {
        return if (categoryId == null || categoryId == 0L) 0 else indexOfCategory(categoryId)
    }

    private fun createCategory(id: Long, titleStringId: Int): TalkTopCategory {
        val category = TalkTopCategory()
        category.id = id
        category.name = StringResolver.getString(titleStringId)
        return category
    }

    override suspend fun fetchCategories(): List<TalkTopCategory> {
        return WelreNoDao.getCategories()
    }

    // id가 일치하는 카테고리의 위치, 없으면 0
    private fun indexOfCategory(categoryId: Long?): Int {
        categories.value?.forEachIndexed { index, category ->
            if (category.id == categoryId) {
                return index
            }
        }
        return 0
    }

    companion object
}
