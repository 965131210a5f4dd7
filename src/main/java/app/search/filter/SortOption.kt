/*
 * Holds the search sheet's filter choices: four LiveData flags bound to the panel, plus the
 * category list that the fragment writes. apply turns the flags into two EnumSets and has the
 * fragment owning the given view store its checked categories. It then publishes a new
 * AuthenticItemsFilter through filter. reset clears the flags, the categories and that fragment's
 * toggles.
 */
package app.search.filter

import android.view.View
import androidx.fragment.app.findFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPriceTypes
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemsFilter
import java.util.EnumSet

class SortOption : ViewModel() {
    val singleApplicant = MutableLiveData(false)
    val couple = MutableLiveData(false)
    val free = MutableLiveData(false)
    val paid = MutableLiveData(false)
    /**
     * Null until collectCheckedCategories stores a list, and set back to null by reset. It is not
     * copied into the published filter.
     */
    var selectedCategories: List<AuthenticCategory>? = null

    private val filterMutable = MutableLiveData<AuthenticItemsFilter>()
    val filter: LiveData<AuthenticItemsFilter> = filterMutable

    fun reset(view: View) {
        singleApplicant.value = false
        couple.value = false
        free.value = false
        paid.value = false
        selectedCategories = null
        // findFragment throws IllegalStateException when the view has no owning fragment; catching
        // it keeps the flag reset in effect.
        try {
            view.findFragment<SearchFilterFragment2>().clearCategories()
        } catch (e: IllegalStateException) {
            // the view has no owning fragment
        }
    }

    fun apply(view: View) {
        val applicantsNumbers = EnumSet.noneOf(AuthenticFortuneItemApplicantsNumbers::class.java).apply {
            if (singleApplicant.value == true) add(AuthenticFortuneItemApplicantsNumbers.SINGLE)
            if (couple.value == true) add(AuthenticFortuneItemApplicantsNumbers.COUPLE)
        }
        val priceTypes = EnumSet.noneOf(AuthenticItemPriceTypes::class.java).apply {
            if (free.value == true) add(AuthenticItemPriceTypes.FREE)
            if (paid.value == true) add(AuthenticItemPriceTypes.PAID)
        }

        // Leaves selectedCategories unchanged when the fragment's category section is hidden.
        view.findFragment<SearchFilterFragment2>().collectCheckedCategories()

        updateFilter(applicantsNumbers, priceTypes)
    }

    fun updateFilter(
        applicantsNumbers: EnumSet<AuthenticFortuneItemApplicantsNumbers>,
        priceTypes: EnumSet<AuthenticItemPriceTypes>
    ) {
        // A fresh filter object on each call. For example, with only free set, priceTypes is
        // {FREE} and applicantsNumbers is an empty set.
        val f = AuthenticItemsFilter()
        f.applicantsNumbers = applicantsNumbers
        f.priceTypes = priceTypes
        filterMutable.value = f
    }
}
