/*
 * Shared base for category view models: construction and retry both start a category load, which
 * raises the loading flag, stores the fetched list, then clears the error and the loading flag.
 * Loads run with a context of the main dispatcher, a supervisor job cancelled in onCleared, and a
 * handler that records failures. Position and id lookups read the possibly overridden categories
 * list, and markNewCategories applies previously stored badges.
 */
package welreno

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error3.AppBarState
import app.ext.launchInViewModelScope
import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.TopCategoryBadge
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class FortuneViewModel : ViewModel(), CoroutineScope, AppBarState {
    private var badges: List<TopCategoryBadge>? = null

    private val job = SupervisorJob()
    private val errorLiveData = MutableLiveData<Exception?>()
    val error: LiveData<Exception?> = errorLiveData

    private val loadingLiveData = MutableLiveData(true)
    val loading: LiveData<Boolean> = loadingLiveData

    val categoriesLiveData = MutableLiveData<List<TopCategory>>()
    open val categories: LiveData<List<TopCategory>> = categoriesLiveData

    val selectedCategoryFlow = MutableStateFlow<TopCategory?>(null)

    private val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failure is published and loading is dropped, so observers do not keep seeing
            // loading after an error.
            errorLiveData.value = exception as Exception
            loadingLiveData.value = false
        }
    }

    override val coroutineContext =
        Dispatchers.Main + job + exceptionHandler

    /**
     * Runs after the scope fields above are initialized, so the load has its context and LiveData
     * ready.
     */
    init {
        loadCategory()
    }

    override fun onRetry() {
        loadCategory()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    private fun loadCategory() {
        launchInViewModelScope(coroutineContext) {
            loadingLiveData.value = true
            // If the fetch throws, the following lines are skipped, so a stale error stays until a
            // fetch succeeds.
            categoriesLiveData.value = fetchCategories()
            errorLiveData.value = null
            loadingLiveData.value = false
        }
    }

    abstract suspend fun fetchCategories(): List<TopCategory>

    // Position 0 is the special tab (id -1), position 1 is the "all" tab (id 0)
    open fun getCategoryId(position: Int) = when (position) {
        // Other positions index the list directly; in the authentic list position 2 is the first
        // fetched category, and a list not yet loaded gives null.
        0 -> -1L
        1 -> 0L
        else -> categories.value?.get(position)?.id
    }

    /**
     * Null and unknown ids both fall back to the all tab at position 1.
     */
    open fun getCategoryIndex(categoryId: Long?) = when (categoryId) {
        null -> 1
        -1L -> 0
        0L -> 1
        else -> findIndexById(categoryId)
    }

    private fun findIndexById(id: Long?): Int {
        categories.value?.let {
            for (i in it.indices) {
                if (id != null && it[i].id == id) {
                    return i
                }
            }
        }
        return 1
    }

    open fun selectCategory(id: Long?) {
        id ?: return
        categories.value?.forEach {
            if (it.id == id) {
                selectedCategoryFlow.value = it
            }
        }
    }

    protected fun setBadges(badges: List<TopCategoryBadge>?) {
        this.badges = badges
    }

    protected fun markNewCategories(
        categories: List<TopCategory>?,
        updateLiveData: Boolean
    ): List<TopCategory> {
        if (categories == null) {
            return emptyList()
        }

        // Each category takes the isNew of the first badge with its id, with null counting as
        // false, and unmatched categories are reset to false; items are changed in place.
        category@ for (category in categories) {
            for (badge in badges.orEmpty()) {
                if (category.id == badge.id) {
                    category.hasNew = badge.isNew == true
                    continue@category
                }
            }
            category.hasNew = false
        }

        if (updateLiveData) {
            categoriesLiveData.value = categories
        }
        return categories
    }

    companion object {
        const val MAX_CATEGORIES = 8
    }
}
