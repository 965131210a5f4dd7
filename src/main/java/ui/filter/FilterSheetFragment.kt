/*
 * Bottom sheet for editing CategoryState's filter toggles. Its view model is scoped to the
 * activity, so the toggles and the published filter outlive the sheet. Opening snapshots the
 * filter (onCreateDialog calls saveFilter). The apply button publishes the selections and then
 * dismisses. Every dismiss calls restoreFilter, which throws away edits that were never applied.
 */
package ui.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.CategoryFilterBinding2
import app.ui.widget.ExpandableBottomSheetFragment
import app.ui.dimen.inflateForFragment
import jp.quatenex.linefortune.android.R

class FilterSheetFragment : ExpandableBottomSheetFragment() {

    private val viewModel by viewModels<CategoryState>(ownerProducer = { requireActivity() })
    private val scrollY = MutableLiveData(0)
    /**
     * Copies the scroll view's vertical offset into scrollY, which the binding receives through
     * setSelectedCategory.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener {
        _, _, scrollY, _, _ -> this.scrollY.value = scrollY
    }

    private val initialOption: CategoryFilter? by lazy {
        // Null when no argument was given or it is not a CategoryFilter; the as? cast avoids a
        // ClassCastException.
        arguments?.getSerializable("DEFAULT_FILTER_OPTION") as? CategoryFilter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateForFragment<CategoryFilterBinding2>(inflater, R.layout.fr_authentic_item_filter, container).apply {
            this.setOnScrollChange(scrollListener)
            this.setSelectedCategory(scrollY)
            this.setCategoryState(viewModel)
            this.setOnCategoryClick(initialOption)
            this.setOnApply {
                // Must run before dismiss, so that skipNextApply is already set when onDismiss
                // calls restoreFilter.
                viewModel.applySelections()
                dismiss()
            }
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.restoreFilter()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The snapshot is taken before the dialog is built, which gives restoreFilter the filter
        // to return to.
        viewModel.saveFilter()
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {

        fun newInstance(option: CategoryFilter? = null) = FilterSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable("DEFAULT_FILTER_OPTION", option)
            }
        }
    }
}
