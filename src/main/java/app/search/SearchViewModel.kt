package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule

/**
 * Defaults apply until the fragment overwrites them in onViewCreated.
 */
class SearchViewModel : ViewModel() {
    val searchEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val sortRule: MutableLiveData<SearchSortRule> = MutableLiveData(SearchSortRule.RECOMMEND)
}
