/*
 * Holds the review sort rule, starting at RECOMMEND; fragments observe sortRuleData and change it
 * through setSortRule.
 */
package app.expert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.recyclerview.TypeInfoViewModel
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule

class ReviewSortViewModel : TypeInfoViewModel() {

    private val sortRuleLiveData = MutableLiveData(ReviewSortRule.RECOMMEND)
    val sortRuleData: LiveData<ReviewSortRule> = sortRuleLiveData

    /**
     * Falls back to RECOMMEND if the LiveData value is ever null.
     */
    val sortRule: ReviewSortRule
        get() = sortRuleLiveData.value ?: ReviewSortRule.RECOMMEND

    fun setSortRule(sort: ReviewSortRule) {
        sortRuleLiveData.value = sort
    }
}
