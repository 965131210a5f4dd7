/*
 * Paging footer for the limited menu list. It overrides onBind directly, so unlike holders that
 * use bindItem it rebinds on every call, passing the paged model and the controller's view model
 * as the load state.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.BasePagedFooterBinding
import app.history.StorageLimitedMenuViewModel
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class LimitedMenuFooterViewHolder(parent: ViewGroup) :
    BaseViewHolder<PagedRvModel<Any>, BasePagedFooterBinding>(
        inflateForParent(parent, R.layout.vh_limited_menu_item_footer)) {

    /**
     * Resolved once, on first use, and cached even when null. It is null when the controller is
     * null or its view model is not a StorageLimitedMenuViewModel.
     */
    private val footerModel by lazy { findFooterModel() }

    private fun findFooterModel(): StorageLimitedMenuViewModel?
            = controller?.viewModel as? StorageLimitedMenuViewModel

    override fun onBind() {
        binding.setPagedModel(item)
        binding.setLoadState(footerModel)
        binding.executePendingBindings()
    }
}
