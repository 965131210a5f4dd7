/*
 * Maps between sort-rule strings and the two ranking sort rules.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import java.util.Locale

enum class AuthenticExpertSortRule {
    DAILY_RANKING, WEEKLY_RANKING,
    ;

    companion object {
        fun find(source: String?): AuthenticExpertSortRule {
            // The match ignores case because the text is uppercased with Locale.ENGLISH. "Weekly"
            // gives WEEKLY_RANKING, while null or any other text, such as "monthly", falls back to
            // DAILY_RANKING.
            return when (source?.uppercase(Locale.ENGLISH)) {
                "WEEKLY" -> WEEKLY_RANKING
                else -> DAILY_RANKING
            }
        }

        /**
         * Gives lowercase names, so find(nameOf(rule)) returns the same rule.
         */
        fun nameOf(sortRule: AuthenticExpertSortRule): String {
            return when (sortRule) {
                DAILY_RANKING -> "daily"
                WEEKLY_RANKING -> "weekly"
            }
        }
    }
}
