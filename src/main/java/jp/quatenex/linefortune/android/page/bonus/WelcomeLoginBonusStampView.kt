/*
 * Draws a single day of the welcome login bonus and redraws itself whenever bonus is set to a
 * non-null value. bindBonus picks the background, icon, label, text size and text colour from the
 * bonus type, its day number and its isToday and received flags. Child views are found lazily
 * through finder objects, after init has inflated the layout. Subclasses change the layout, icon,
 * text size and label through the open methods.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonus
import jp.quatenex.linefortune.android.model.remote.common.RewardType
import kotlin.properties.Delegates
import app.util2.ColorUtil
import util.ViewUtils

open class WelcomeLoginBonusStampView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * These finders run on first access, normally during the first bindBonus, which comes after
     * init has added the inflated layout.
     */
    private val stampViewGroup: ViewGroup by lazy(WelcomeStampGroupFinder(this))
    private val loginDayView: NumberTextView by lazy(WelcomeLoginDayTextFinder(this))
    private val receivedBadgeView: LottieAnimationView by lazy(WelcomeReceivedBadgeFinder(this))
    private val bonusImageView: ImageView by lazy(WelcomeBonusImageFinder(this))
    private val selriRoView: ImageView by lazy(WelcomeExpertImageFinder(this))
    private val bonusTextView: TextView by lazy(WelcomeBonusTextFinder(this))

    /**
     * Assigning null leaves the previous binding on screen; any non-null value rebinds every child
     * view.
     */
    var bonus: LoginBonus? by Delegates.observable<LoginBonus?>(null) { _, _, newValue ->
        newValue?.let { bindBonus(it) }
    }

    /**
     * isToday is checked first, so today's stamp keeps the today background even when it has
     * already been received.
     */
    private fun backgroundFor(bonus: LoginBonus): Int {
        return when {
            bonus.isToday -> R.drawable.shape_welcome_bonus_stamp_today
            bonus.received -> R.drawable.shape_welcome_bonus_stamp_received
            else -> R.drawable.shape_welcome_bonus_stamp_not_received
        }
    }

    protected open fun iconResFor(bonus: LoginBonus) = bonus.type.iconRes

    private fun textFor(bonus: LoginBonus): String {
        return labelFor(bonus)
    }

    /**
     * Received on an earlier day (received true, isToday false) gives purpleish_blue; today's
     * stamp or one not yet received gives monoDark.
     */
    private fun textColorFor(bonus: LoginBonus): Int {
        val textColorRes =
            if (isReceivedNotToday(bonus)) R.color.purpleish_blue else R.color.monoDark
        return ColorUtil.getColor(textColorRes)
    }

    private fun isReceivedNotToday(bonus: LoginBonus) = bonus.received && !bonus.isToday

    /**
     * LIMITED_MENU and FREE_TIME use 8sp, and every other type uses 9sp.
     */
    protected open fun textSizeFor(bonus: LoginBonus): Float = when (bonus.type) {
        RewardType.LIMITED_MENU, RewardType.FREE_TIME -> 8f
        else -> 9f
    }

    /**
     * Calls the open inflateLayout and getLayoutId from the constructor, so their overrides run
     * before a subclass's own properties are initialized and must not depend on them.
     */
    init {
        inflateLayout()
    }

    protected open fun inflateLayout() {
        val view =
            ViewUtils.layoutInflater(this).inflate(getLayoutId(), this, false) as ViewGroup
        addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
    }

    fun bindBonus(bonus: LoginBonus) {
        stampViewGroup.setBackgroundResource(backgroundFor(bonus))
        loginDayView.setInt(bonus.day)
        // The received badge shows only on today's stamp, whatever the received flag says.
        ViewUtils.setVisible(receivedBadgeView, bonus.isToday)
        bonusImageView.setImageResource(iconResFor(bonus))
        // The expert image is visible only for LIMITED_MENU, but the next line loads selriRoURL
        // into it for every type.
        ViewUtils.setVisible(selriRoView, bonus.type == RewardType.LIMITED_MENU)
        Glide.with(this).load(bonus.selriRoURL).circleCrop().into(selriRoView)
        bonusTextView.text = textFor(bonus)
        // The size is taken as scaled pixels, so it follows the user's font scale.
        bonusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFor(bonus))
        bonusTextView.setTextColor(textColorFor(bonus))
    }

    open fun getLayoutId(): Int = R.layout.widget_login_bonus_welcome_stamp

    /**
     * bonus.count is passed as the format argument for every reward type's string.
     */
    protected open fun labelFor(bonus: LoginBonus): String {
        return context.getString(
            when (bonus.type) {
                RewardType.COIN -> R.string.welcome_reward_coin_bonus_label
                RewardType.TICKET -> R.string.common_desc_ticket
                RewardType.LIMITED_MENU -> R.string.welcome_reward_limited_menu_bonus_label
                RewardType.LIMITED_UNIT -> R.string.loginbonuspopup_desc_limitedunit
                RewardType.FREE_TIME -> R.string.loginbonuspopup_desc_rewardfreetime
            }, bonus.count
        )
    }

}
