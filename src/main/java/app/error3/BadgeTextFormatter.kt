/*
 * Turns a TalkBadge into styled text. resolveType picks a template from which bonus values are
 * positive, BadgeFormatter fills it with the matching counts, and HtmlCompat parses the result
 * into a CharSequence.
 */
package app.error3

import androidx.core.text.HtmlCompat
import app.ext.isPositive
import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge
import jp.quatenex.linefortune.android.model.remote.badge.positive

enum class BadgeTextFormatter(val resId: Int) {
    UNKNOWN(R.string.owned_talk_item_unknown),
    ALL(R.string.talkfortunetab_desc_availableticketandfreetime),
    FREE_TICKET(R.string.talkfortunetab_desc_availableticket),
    BONUS_TIME(R.string.talkfortunetab_desc_availablefreetime);

    companion object {
        @JvmStatic
        fun formatBadge(badge: TalkBadge?): CharSequence {
            return when {
                // A null badge gets the plain unknown string and skips HTML parsing, unlike every
                // non-null branch.
                badge == null -> StringResolver.resourceString(R.string.owned_talk_item_unknown)

                else -> {
                    val type = resolveType(badge)

                    // Arguments follow each template's placeholder order: ALL takes the ticket
                    // count, then the time count. UNKNOWN falls to else and is returned
                    // unformatted, but it is still passed through fromHtml.
                    val formattedText = when (type) {
                        ALL -> BadgeFormatter.format(type.resId, badge.bonusTicket, badge.bonusTime)
                        FREE_TICKET -> BadgeFormatter.format(type.resId, badge.bonusTicket)
                        BONUS_TIME -> BadgeFormatter.format(type.resId, badge.bonusTime)
                        else -> StringResolver.resourceString(type.resId)
                    }

                    HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                }
            }
        }

        /**
         * badge.positive is tested before the individual counts, so a badge that passes it gets
         * ALL. Otherwise the ticket count wins over the time count. For example, bonusTicket 3
         * with a non-positive bonusTime gives FREE_TICKET when positive is false.
         */
        fun resolveType(badge: TalkBadge): BadgeTextFormatter = when {
            badge.positive -> ALL
            badge.bonusTicket.isPositive() -> FREE_TICKET
            badge.bonusTime.isPositive() -> BONUS_TIME
            else -> UNKNOWN
        }
    }
}
