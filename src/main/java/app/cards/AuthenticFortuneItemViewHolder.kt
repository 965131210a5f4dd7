/*
 * Shows one AuthenticFortuneItem row and passes the holder's option to the binding only when it is
 * an AuthenticItemOption. A tap goes to onDetail, which logs the selection, shows a toast for
 * limited options and otherwise opens a native or HTML detail screen by item type. A layout-change
 * listener appends an ellipsized suffix to a TextView once it has been laid out. currentItem and
 * suffixView are shared between binding and that listener, so a rebind can lay out the earlier
 * suffix view again.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.AuthenticItemBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemType
import jp.quatenex.linefortune.android.page.authentic.AuthenticHtmlItemDetailActivity
import jp.quatenex.linefortune.android.page.zenbevia.detail.ZenbeviaDetailActivity
import app.animation.FortuneModels
import app.toolbox.StringResolver
import app.ui.dimen.BindingInflater
import app.ui.dimen.appendSuffix

class AuthenticFortuneItemViewHolder(
    parent: ViewGroup,
    private val viewOption: FortuneModels?
) : BaseViewHolder<AuthenticFortuneItem, AuthenticItemBinding>(
    BindingInflater.inflate(parent, R.layout.vh_authentic_fortune_item)
) {
    private val layoutListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
    /**
     * This is the last TextView that got the suffix. onBind requests a new layout on it so the
     * listener runs again for the newly bound item.
     */
    private var suffixView : TextView? = null

    private var currentItem: AuthenticFortuneItem? = null

    override fun onBind() {
        binding.setItem(item)
        binding.setSelection((viewOption as? FortuneModels.AuthenticItemOption))
        binding.setLayoutChangeListener(layoutListener)
        binding.setOnItemClick(::onDetail)
        currentItem = item
        suffixView?.requestLayout()
        binding.executePendingBindings()
    }

    private fun onDetail(item: AuthenticFortuneItem?, viewOption: FortuneModels.AuthenticItemOption?) {
        if (item == null) {
            return
        }
        // Logging runs before the limited check, so a tap on a limited option is still recorded.
        logSelect(viewOption, item)
        // Limited options do not open the detail page
        if (viewOption?.isLimited() == true) {
            StringResolver.instance.showToast(R.string.mission_toast_unavailablelimitedmenu)
            return
        }
        when (item.type) {
            AuthenticItemType.NATIVE -> {
                ZenbeviaDetailActivity.startWithItem(context, item)
            }
            AuthenticItemType.HTML -> {
                AuthenticHtmlItemDetailActivity.startWithItem(context, item)
            }
            else -> {
            }
        }
    }

    // Appends the ellipsized suffix to the laid-out text unless the bound item is not new
    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (view !is TextView) {
            return
        }
        // A null currentItem, before the first bind, passes this check like a new item does.
        if (currentItem?.new == false) {
            return
        }
        suffixView = view
        view.appendSuffix(StringResolver.getString(R.string.ellipsized_suffix))
    }
}
