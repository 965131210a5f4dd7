/*
 * Shows a bottom-sheet filter dialog whose selection state lives in a PelteVikState shared with
 * the host activity. When the dialog is built, the current filter is snapshotted through
 * saveFilter. The apply action submits the selection and then dismisses. Every dismissal calls
 * restoreFilter, which rolls the flags back only when nothing was submitted. The layout binding
 * receives the scroll-position LiveData, the optional default option read from the arguments, and
 * the view model.
 */
package peltevik

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.ExtendedCategoryFilterBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import app.ui.widget.ExpandableBottomSheetFragment

open class BaseDialogFragment: ExpandableBottomSheetFragment() {

    /**
     * Scoped to the activity, so this dialog and the activity share one instance, and its state
     * outlives the dialog.
     */
    protected val viewModel by viewModels<PelteVikState>(ownerProducer = { requireActivity() })

    /**
     * Latest vertical scroll offset reported by the scroll view, starting at 0, handed to the
     * binding.
     */
    private val scrollY = MutableLiveData(0)

    private val scrollListener = NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ -> onScrollChanged(view, scrollY) }

    /**
     * Null when no argument was passed or the stored value is not an PelteVik.
     */
    private val defaultFilterOption by lazy { arguments?.getSerializable("DEFAULT_FILTER_OPTION") as? PelteVik }

    companion object {

        /**
         * Passing null still stores the key, and the lazy read then yields null.
         */
        fun newInstance(defaultFilterOption: PelteVik? = null): BaseDialogFragment {
            return BaseDialogFragment().apply {
                putFilterOption(this, defaultFilterOption)
            }
        }

        private fun putFilterOption(fragment: BaseDialogFragment, defaultFilterOption: PelteVik?) {
            val args = Bundle()
            args.putSerializable("DEFAULT_FILTER_OPTION", defaultFilterOption)
            fragment.arguments = args
        }
    }

    private fun onScrollChanged(view: NestedScrollView, scrollY: Int) {
        // The parameter shadows the field, hence this.scrollY; setValue must run on the main
        // thread.
        this.scrollY.setValue(scrollY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BindingInflater.inflateForFragment<ExtendedCategoryFilterBinding>(this, inflater, R.layout.fr_talk_expert_filter, container, false)

        binding.setOnScrollChange(scrollListener)
        binding.setSelectedCategory(this.scrollY)
        binding.setOnFilterSelected(defaultFilterOption)
        binding.setCategoryState(viewModel)
        // Submitting before dismiss sets the changed flag, so the restoreFilter call in onDismiss
        // keeps the new selection instead of rolling it back.
        binding.setOnApply {
            viewModel.submitSelection()
            dismiss()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.restoreFilter()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Snapshot taken before the dialog exists so a later dismissal without apply can return to
        // the state it opened with.
        viewModel.saveFilter()
        return super.onCreateDialog(savedInstanceState)
    }
}
