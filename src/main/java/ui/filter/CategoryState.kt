/*
 * Activity-shared view model for an item filter sheet. Four Boolean LiveData (free, paid, single,
 * couple) hold draft toggles. applySelections turns them into an AuthenticItemsFilter published on
 * filterLive, and applyFilter maps a filter back onto the toggles. saveFilter snapshots the
 * published filter when the sheet opens. restoreFilter, run on dismiss, resets the toggles to that
 * snapshot unless publishFilter has just set skipNextApply, so applied choices stay and abandoned
 * edits are dropped. The sort rule and the unsorted flag are kept apart from the filter.
 */
package ui.filter

import analytics.Analytics
import analytics.AnalyticsPage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPriceTypes
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter

class CategoryState : ViewModel() {

    private val freeOnly = MutableLiveData(false)
    private val paidOnly = MutableLiveData(false)
    private val singleOnly = MutableLiveData(false)
    private val coupleOnly = MutableLiveData(false)

    private val sortUnset = MutableLiveData<Boolean?>()
    private val sortRule = MutableLiveData(AuthenticExpertSortRule.DAILY_RANKING)
    private val sortRuleLive: LiveData<AuthenticExpertSortRule> = sortRule

    private val filterState = MutableLiveData<AuthenticItemsFilter?>()
    private val filterLive: LiveData<AuthenticItemsFilter?> = filterState
    /**
     * Filter captured by saveFilter, which restoreFilter rolls the toggles back to.
     */
    private val pendingFilter = AtomicReference<AuthenticItemsFilter?>()
    private val skipNextApply = AtomicBoolean(false)

    fun getFilterLive(): LiveData<AuthenticItemsFilter?> = filterLive

    fun getCoupleOnly(): MutableLiveData<Boolean> = coupleOnly

    fun getSortRuleLive(): LiveData<AuthenticExpertSortRule> = sortRuleLive

    fun getSortUnset(): MutableLiveData<Boolean?> = sortUnset

    fun getFreeOnly(): MutableLiveData<Boolean> = freeOnly

    fun getPaidOnly(): MutableLiveData<Boolean> = paidOnly

    fun getSingleOnly(): MutableLiveData<Boolean> = singleOnly

    fun applyFilter(filter: AuthenticItemsFilter?) {
        if (filter == null) {
            return
        }
        // A null list leaves its pair of toggles as they were, while an empty list turns both off.
        filter.priceTypes?.let {
            freeOnly.value = it.contains(AuthenticItemPriceTypes.FREE)
            paidOnly.value = it.contains(AuthenticItemPriceTypes.PAID)
        }
        filter.applicantsNumbers?.let {
            singleOnly.value = it.contains(AuthenticFortuneItemApplicantsNumbers.SINGLE)
            coupleOnly.value = it.contains(AuthenticFortuneItemApplicantsNumbers.COUPLE)
        }
    }

    fun selectSortRule(sortRule: AuthenticExpertSortRule) {
        // Records a page view under the rule's name before the LiveData changes.
        Analytics.trackPageView(AnalyticsPage.AUTHENTIC_EXPERTS_RANKING, AuthenticExpertSortRule.nameOf(sortRule))
        this.sortRule.value = sortRule
    }

    fun selectUnsorted() {
        // Flips between null and true; false is never set here, so observers only ever see absent
        // or true.
        sortUnset.value = if (sortUnset.value == null) {
            true
        } else {
            null
        }
    }

    fun clearSelections() {
        freeOnly.value = false
        paidOnly.value = false
        singleOnly.value = false
        coupleOnly.value = false
    }

    fun restoreFilter() {
        // getAndSet clears the flag as it reads it, so only the first restore after a publish is
        // skipped.
        if (skipNextApply.getAndSet(false)) {
            return
        }
        clearSelections()
        // A null snapshot, meaning nothing was published yet, makes applyFilter return early and
        // leaves all four toggles false.
        applyFilter(pendingFilter.get())
    }

    fun saveFilter() {
        pendingFilter.set(filterState.value)
    }

    fun applySelections() {
        // Example: with free and couple on, this gives priceTypes {FREE} and applicants {COUPLE};
        // with nothing on, it gives two empty sets, not nulls.
        val priceTypes = EnumSet.noneOf(AuthenticItemPriceTypes::class.java)
        if (freeOnly.value == true) {
            priceTypes.add(AuthenticItemPriceTypes.FREE)
        }
        if (paidOnly.value == true) {
            priceTypes.add(AuthenticItemPriceTypes.PAID)
        }
        val applicants = EnumSet.noneOf(AuthenticFortuneItemApplicantsNumbers::class.java)
        if (singleOnly.value == true) {
            applicants.add(AuthenticFortuneItemApplicantsNumbers.SINGLE)
        }
        if (coupleOnly.value == true) {
            applicants.add(AuthenticFortuneItemApplicantsNumbers.COUPLE)
        }
        publishFilter(priceTypes, applicants)
    }

    fun publishFilter(priceTypes: EnumSet<AuthenticItemPriceTypes>?, applicants: EnumSet<AuthenticFortuneItemApplicantsNumbers>?) {
        filterState.value = AuthenticItemsFilter().also {
            it.priceTypes = priceTypes
            it.applicantsNumbers = applicants
        }
        // Set after publishing, so that the dismiss which follows does not roll the toggles back
        // to the old snapshot.
        skipNextApply.set(true)
    }
}
