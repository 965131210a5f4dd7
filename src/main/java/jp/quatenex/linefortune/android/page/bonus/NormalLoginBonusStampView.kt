/*
 * One day's cell in the login bonus stamp row. It inflates its own child layout at construction,
 * and assigning the bonus property triggers bindBonus, which chooses the stamp image, the coin
 * icon and its colour from received, sizes the coin text by digit count, and shows either the
 * received badge or the day label depending on isToday.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util2.ColorUtil
import com.airbnb.lottie.LottieAnimationView
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonus
import kotlin.properties.Delegates
import android.view.LayoutInflater
import app.ui.dimen.setVisibleState

class NormalLoginBonusStampView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val stampImageView: ImageView by lazy { findViewById(R.id.img_stamp) }
    private val coinIconImageView: ImageView by lazy { findViewById(R.id.img_coin_icon) }
    private val coinTextView: NumberTextView by lazy { findViewById(R.id.tv_coin_count) }
    private val receiveBadgeAnimationView: LottieAnimationView by lazy { findViewById(R.id.av_received) }
    private val loginDayViewGroup: ViewGroup by lazy { findViewById(R.id.login_days) }
    private val loginDayTextView: NumberTextView by lazy { findViewById(R.id.tv_day) }

    /**
     * Only non-null assignments rebind; setting null leaves whatever the previous bonus put on
     * screen.
     */
    var bonus: LoginBonus? by Delegates.observable(null) { _, _, new ->
        if (new != null) {
            bindBonus(new)
        }
    }

    init {
        inflateStampLayout()
    }

    fun inflateStampLayout() {
        LayoutInflater.from(context).inflate(R.layout.widget_login_bonus_normal_stamp, this, true) as ViewGroup
        // Lets children draw past this frame's bounds instead of being cut at its edges.
        clipChildren = false
    }

    private fun resolveCoinIcon(bonus: LoginBonus) =
        if (bonus.received)
            R.drawable.ic_coin_17
        else
            R.drawable.ic_coin_17_dim

    private fun resolveCoinTextColor(bonus: LoginBonus) =
        ColorUtil.getColor(if (bonus.received) R.color.black_one else R.color.light_lavender)

    /**
     * isToday is checked first, so today's stamp shows the today image even if it is already
     * received.
     */
    private fun resolveStampImage(bonus: LoginBonus) =
        when {
            bonus.isToday -> R.drawable.ic_img_stamp_today
            bonus.received -> R.drawable.ic_img_stamp_received
            else -> R.drawable.ic_img_stamp_not_received
        }

    fun bindBonus(bonus: LoginBonus) {
        stampImageView.setImageResource(resolveStampImage(bonus))
        coinIconImageView.setImageResource(resolveCoinIcon(bonus))
        coinTextView.setInt(bonus.count)
        coinTextView.setTextColor(resolveCoinTextColor(bonus))
        // Shrinks the text as digits grow: a count of 5 gets 16dp, 42 gets 14dp, and 150 gets
        // 12dp.
        when {
            bonus.count > 99 -> coinTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            bonus.count > 9 -> coinTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            else -> coinTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        // Today's cell shows the received badge animation and hides the day label; every other day
        // is the reverse.
        receiveBadgeAnimationView.setVisibleState(bonus.isToday)
        loginDayViewGroup.setVisibleState(!bonus.isToday)
        loginDayTextView.setInt(bonus.day)
    }
}
