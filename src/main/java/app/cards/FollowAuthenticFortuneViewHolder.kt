/*
 * Renders a followed AuthenticExpert row whose selection state lives in a shared view model
 * reached through the holder's lifecycle helper. onBind reads edit mode and this item's selected
 * flag from that model. The secondary click writes selection back, and the primary click either
 * forwards to the checkbox in edit mode or logs and opens the expert's profile.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.ViewGroup
import app.databinding.AuthenticExpertHeaderBinding
import app.edit.SelectionViewModel
import follow.AuthenticFortuneFollowListViewModel
import follow.SharedFortuneViewModel
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity

class FollowAuthenticFortuneViewHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticExpert, AuthenticExpertHeaderBinding>(parent.inflateBinding(R.layout.vh_follow_authentic_fortune)) {

    /**
     * Resolved on first access; null when there is no lifecycle helper or its view model is
     * another type, so every selection call below falls back to its default.
     */
    private val expertState: AuthenticFortuneFollowListViewModel? by lazy {
        lifecycleHelper?.viewModel as? AuthenticFortuneFollowListViewModel
    }

    private val expertDetailState: SharedFortuneViewModel? by lazy {
        expertState?.sharedViewModel
    }

    override fun onBind() {
        val selectionSource: SelectionViewModel<AuthenticExpert>? = expertDetailState
        // With no shared model the row is treated as not in edit mode.
        val inEditMode = selectionSource?.isInEditMode() ?: false
        binding.setExpert(item)
        binding.setOnSecondaryClick({ expert, selected ->
            expertDetailState?.setSelected(expert as? AuthenticExpert, selected as? Boolean)
        })
        // The item's selection flag goes to the binding's loading variable and is false when no
        // shared model exists.
        binding.setLoading(expertDetailState?.isSelected(item) ?: false)
        binding.setHasMore(inEditMode)
        binding.setOnPrimaryClick({ editMode, index ->
            if (editMode as Boolean) {
                // In edit mode a row tap becomes a click on the header checkbox instead of
                // navigating away.
                binding.headerInclude.checkbox.performClick()
            } else {
                Analytics.trackEvent(AnalyticsEvent.FAVORITE_AUTHENTIC_EX_SELECT_FAVORITE)
                // The second lambda argument must be the bound expert, or this cast throws
                // ClassCastException.
                AuthenticSelriRoActivity.start(viewContext, (index as AuthenticExpert).id)
            }
        })
        binding.executePendingBindings()
    }
}
