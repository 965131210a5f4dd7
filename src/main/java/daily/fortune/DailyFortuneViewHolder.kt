/*
 * Binds one expert daily-fortune row in a selectable list. A Boolean tag on the parent view
 * chooses between a compact main-page layout and a full layout. The row's checkbox and primary
 * action update the item's selected flag and then ask the hosting DailyFortuneActivity's view
 * model to refresh its selection state. HOROSCOPE items can never stay selected. The secondary
 * action opens a result or profile screen, but only outside the main page. The host activity must
 * be a DailyFortuneActivity, or the casts throw.
 */
package daily.fortune

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import app.cards.BaseViewHolder
import app.databinding.FortuneExpertBinding
import app.ui.dimen.BindingInflater
import app.ui.dimen.DimenUtil.dp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayType
import jp.quatenex.linefortune.android.page.home.birthday.BirthdayActivity
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity
import jp.quatenex.linefortune.android.page.zenbevia.result.ExpertFotdUtils

class DailyFortuneViewHolder(
  private val parentView: ViewGroup
) : BaseViewHolder<ExpertFortuneOfTheDayResult, FortuneExpertBinding>(
  BindingInflater.inflate(parentView, R.layout.vh_my_daily_item)
) {

  /**
   * Looked up once per holder and reused across binds.
   */
  private val profileImage by lazy {
    itemView.findViewById<ImageView>(R.id.iv_profile_img)
  }

  private val headerItems by lazy {
    itemView.findViewById<LinearLayout>(R.id.ll_header_items)
  }

  private val checkBox by lazy {
    itemView.findViewById<CheckBox>(R.id.cb_select)
  }

  /**
   * Set on every bind, so the listeners always act on the row's current item.
   */
  lateinit var thisItem: ExpertFortuneOfTheDayResult

  private fun onCheckedChanged(btn: CompoundButton, outside: Boolean) {
    when (thisItem.type) {
      ExpertFortuneOfTheDayType.HOROSCOPE -> {
        // HOROSCOPE rows cannot be selected, so the checkbox is forced back off.
        thisItem.selected = false
        btn.isChecked = false
      }
      else -> {
        thisItem.selected = outside
      }
    }
    (lifecycleHelper!!.activity as DailyFortuneActivity).viewModel.updateHasSelection()
  }

  override fun onBind() {
    thisItem = item
    binding.setExpertFortune(item)
    // A Boolean tag on the parent switches to the compact layout.
    val fromMainPage: Boolean = if (parentView.tag != null) {
      // A tag that is not a Boolean makes this cast throw.
      parentView.tag as Boolean
    } else {
      false
    }

    if (fromMainPage) {
      profileImage.layoutParams = profileImage.layoutParams.apply {
        // The compact layout uses a 40dp avatar, against 60dp in the full layout.
        width = dp(40)
        height = dp(40)
      }
      headerItems.layoutParams =
        (headerItems.layoutParams as LinearLayout.LayoutParams).apply {
          setMargins(0, dp(1), 0, dp(3))
        }

      when (thisItem.type) {
        ExpertFortuneOfTheDayType.HOROSCOPE -> {
          // Dims HOROSCOPE rows on the main page to show they cannot be selected.
          headerItems.alpha = 0.5f
          checkBox.alpha = 0.3f
        }
        else -> {
          headerItems.alpha = 1f
          checkBox.alpha = 1f
        }
      }
    } else {
      // Reset because a recycled holder may carry the main page's dimmed alpha.
      headerItems.alpha = 1f
      profileImage.layoutParams = profileImage.layoutParams.apply {
        width = dp(60)
        height = dp(60)
      }
      headerItems.layoutParams =
        (headerItems.layoutParams as LinearLayout.LayoutParams).apply {
          setMargins(0, dp(5), 0, 0)
        }
    }

    binding.setSubscribed(fromMainPage)
    // Replaced on each bind so the callback never refers to a previous item.
    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
      onCheckedChanged(buttonView, isChecked)
    }

    binding.setPrimaryAction {
      when (thisItem.type) {
        ExpertFortuneOfTheDayType.HOROSCOPE -> {
          thisItem.selected = false
          checkBox.isChecked = false
        }
        else -> {
          // For example, when the box is unchecked, selected becomes true. Flipping isChecked also
          // fires the checked listener, which sets selected again and updates the view model a
          // second time.
          thisItem.selected = !checkBox.isChecked
          checkBox.isChecked = !checkBox.isChecked
        }
      }
      (lifecycleHelper!!.activity as DailyFortuneActivity).viewModel.updateHasSelection()
    }

    binding.setSecondaryAction {
      // On the main page the secondary action does nothing.
      if (parentView.tag != null && parentView.tag as Boolean) {
        return@setSecondaryAction Unit
      }
      when (thisItem.type) {
        ExpertFortuneOfTheDayType.AUTHENTIC -> {
          ExpertFotdUtils.showFotdWithProgressDialog(
            lifecycleHelper!!.activity,
            thisItem,
            ZenbeviaProfileSettingActivity.Source.SUBSCRIPTION_LIST
          )
        }
        ExpertFortuneOfTheDayType.HOROSCOPE -> {
          // A HOROSCOPE item that needs a profile sends the user to birthday entry first.
          if (thisItem.profileRequired) {
            BirthdayActivity.startWithFlag(lifecycleHelper!!.activity, true)
          } else {
            DailyFortuneResultActivity.start(lifecycleHelper!!.activity)
          }
        }
        else -> {}
      }
    }
    // Applies the bindings at once so a recycled row does not show stale data for a frame.
    binding.executePendingBindings()
  }
}
