/*
 * A larger welcome stamp that keeps the base binding but uses its own layout and the big icon for
 * each reward type. For tickets, its label puts the ticket grade's name in front of the ticket
 * text.
 */
package jp.quatenex.linefortune.android.page.bonus

import android.content.Context
import android.util.AttributeSet
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonus
import jp.quatenex.linefortune.android.model.remote.common.RewardType

class WelcomeLoginBonusStampLargeView(
    context: Context,
    attrs: AttributeSet?
) : WelcomeLoginBonusStampView(context, attrs) {

    override fun iconResFor(bonus: LoginBonus) = bonus.type.bigIconRes

    /**
     * A fixed 9sp for every type, whereas the base view shrinks LIMITED_MENU and FREE_TIME to 8sp.
     */
    override fun textSizeFor(bonus: LoginBonus): Float = 9f

    override fun getLayoutId(): Int = R.layout.widget_login_bonus_welcome_stamp_large

    override fun labelFor(bonus: LoginBonus): String {
        // Only TICKET builds a custom label; every other type falls back to the base label, which
        // uses the bonus count.
        return when (bonus.type) {
            RewardType.TICKET -> "${bonus.ticketGrade?.let { context.getString(it.nameResId) }}${
                context.getString(
                    R.string.common_desc_ticket
                )
            }"
            else -> super.labelFor(bonus)
        }
    }
}
