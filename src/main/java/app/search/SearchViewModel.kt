/*
 * Holds the search screen's state: view state, keyword input, keyword history, top keywords and
 * categories, plus the sort rule and search flag that BaseSearchFragment seeds. History is read
 * from KeywordHistoryStore as JSON when the model is built and written back only by
 * saveKeywordHistory. Focusing the field moves SEARCH to KEYWORD, and submitting a keyword moves
 * the state to RESULT_KEYWORD. reload fetches keywords and then categories and publishes both
 * together.
 */
package app.search

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.InviteState
import app.dao.AuthenticFortuneDao
import app.lifecycle.SingleEventLiveData
import app.prefs.KeywordHistoryStore
import app.toolbox.ObjectCopier
import app.ui.dimen.findActivity
import app.widget.ReviewDialog
import util.ViewUtils
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule
import jp.quatenex.linefortune.android.page.search.SearchActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * searchEnabled and sortRule keep their defaults until the fragment overwrites them in onViewCreated.
 */
class SearchViewModel : ViewModel() {
    val searchEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val sortRule: MutableLiveData<SearchSortRule> = MutableLiveData(SearchSortRule.RECOMMEND)

    private val mutableKeywords = MutableLiveData<List<SearchKeyword>>()
    val keywords: LiveData<List<SearchKeyword>> = mutableKeywords

    private val mutableCategories = MutableLiveData<List<AuthenticTopCategory>>()
    val categories: LiveData<List<AuthenticTopCategory>> = mutableCategories

    private val mutableEvent = SingleEventLiveData<InviteState>()
    private val event: LiveData<InviteState> = mutableEvent

    private val mutableViewState = MutableLiveData(SearchViewState.SEARCH)
    val viewState = mutableViewState
    private val mutableKeywordInput = MutableLiveData<String>()
    val keywordInput = mutableKeywordInput

    val showClearButton = MutableLiveData(true)
    val showResultPanel = MutableLiveData(false)
    val keywordHistory = MutableLiveData<MutableList<String>>(arrayListOf())

    init {
        // This replaces the empty default with the stored list. The parsed result is cast
        // unchecked to ArrayList<String>.
        keywordHistory.value = ObjectCopier.fromJson(KeywordHistoryStore.keywordHistory, ArrayList::class.java) as ArrayList<String>
    }

    /**
     * History is cleared only when the user confirms, and the cleared list is not stored until
     * saveKeywordHistory runs. The trailing Unit makes the lambda a (View) -> Unit.
     */
    val deleteAllClickListener = { view: View ->
        ReviewDialog.showConfirmDialog(view.context, R.string.searchpopup_title_confirmdeleteall, R.string.searchpopup_desc_confirmdeleteall) {
            keywordHistory.value = arrayListOf()
        }
        Unit
    }

    val clearClickListener: (View) -> Unit = {
        clearKeywordInput()
    }

    val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        onSearchFocusChanged(v, hasFocus)
    }

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        // Only the SEARCH state moves to KEYWORD on focus. Other states, and a loss of focus,
        // leave the state unchanged.
        if (hasFocus && mutableViewState.value == SearchViewState.SEARCH) {
            mutableViewState.value = SearchViewState.KEYWORD
        }
    }

    private suspend fun fetchTopKeywords(): List<SearchKeyword> {
        return AuthenticFortuneDao.getKeywords()
    }

    suspend fun fetchTopCategories(): List<AuthenticTopCategory> {
        return AuthenticFortuneDao.getCategories(true)
    }

    /**
     * The two fetches run one after the other. If either one throws, no pair is returned.
     */
    suspend fun getInitData(): Pair<List<SearchKeyword>, List<AuthenticTopCategory>> {
        val keywords = fetchTopKeywords()
        val categories = fetchTopCategories()
        return Pair(keywords, categories)
    }

    /** The screen observes it and fetches the keywords and categories again through [reload]. */
    val reloadLiveData = SingleEventLiveData<Unit>()

    fun reload() {
        viewModelScope.launch {
            try {
                val (keywords, categories) = getInitData()
                updateSearchData(keywords, categories)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The previous keywords and categories stay shown.
            }
        }
    }

    fun saveKeywordHistory() {
        KeywordHistoryStore.keywordHistory = ObjectCopier.toJson(keywordHistory.value)
    }

    fun clearKeywordInput() {
        mutableKeywordInput.value = ""
    }

    /**
     * The keyword goes to the front, and removing it first prevents a duplicate: ["a","b"] with
     * input "b" becomes ["b","a"]. A 31st entry is trimmed by subList(0, 30), which drops the
     * oldest. The !! throws if keywordInput was never set.
     */
    fun addKeywordToHistory() {
        val list = keywordHistory.value ?: return
        list.remove(keywordInput.value!!)
        list.add(0, keywordInput.value!!)

        if (list.size > MAX_HISTORY_SIZE) {
            keywordHistory.value = list.subList(0, MAX_HISTORY_SIZE)
        } else {
            keywordHistory.value = list
        }
    }

    fun updateSearchData(keywords: List<SearchKeyword>, categories: List<AuthenticTopCategory>) {
        mutableKeywords.value = keywords
        mutableCategories.value = categories
    }

    fun submitSearch(view: View?): Boolean {
        // Null or empty input skips the history and state change, but the keyboard is still hidden
        // and the method returns true in every case.
        if (!mutableKeywordInput.value.isNullOrEmpty()) {
            addKeywordToHistory()
            (view?.context?.findActivity() as SearchActivity).resetFilters()
            mutableViewState.value = SearchViewState.RESULT_KEYWORD
        }
        view?.let { ViewUtils.hideKeyboard(it) }
        return true
    }

    companion object {
        private const val MAX_HISTORY_SIZE = 30
    }
}
