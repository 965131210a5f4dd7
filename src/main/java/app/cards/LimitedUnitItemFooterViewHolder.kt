/*
 * Binds a footer row of the limited unit storage list. The layout gets the PagedRvModel item and
 * the StorageLimitedUnitViewModel from the lifecycle helper. The model is looked up once per
 * holder and is null without a helper or when the helper's model has another type.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.PagedRvBinding
import app.ui.dimen.inflateForParent
import app.history.StorageLimitedUnitViewModel
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel

class LimitedUnitItemFooterViewHolder(parent: ViewGroup)
    : BaseViewHolder<PagedRvModel<Any>, PagedRvBinding>(
    binding = inflateForParent(parent, R.layout.vh_limited_unit_item_footer)
) {

    private val footerViewModelLazy by lazy { (lifecycleHelper?.viewModel as? StorageLimitedUnitViewModel) }

    private fun getFooterViewModel(): StorageLimitedUnitViewModel? = footerViewModelLazy

    override fun onBind() {
        with(binding) {
            setPagedRvModel(item)
            setItems(getFooterViewModel())
            executePendingBindings()
        }
    }

}
