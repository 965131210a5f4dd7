/*
 * Builds the text shared for a daily fortune result, with one enum constant per format string
 * resource. buildShareText rounds the result body's total point to a star count and resolves the
 * matching star string. It also builds a tag from the lucky food and item, fills both into the
 * constant's format resource, and appends a newline and the share URL.
 */
package app.fortune.tomorrow

import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.LineHoroscopeResult
import kotlin.math.roundToInt
import app.toolbox.StringResolver

/**
 * shareTextFormat is a string resource id that is filled with the star text first and the lucky
 * item tag second.
 */
enum class FortuneShareFormat(private val shareTextFormat: Int) {
    TODAY(R.string.todaysfortuneshare_tag_todaysfortuneresult),
    TOMORROW(R.string.todaysfortuneshare_tag_tomorrowsfortuneresult);

    /** 総合ポイントを四捨五入した星の数に応じた文字列。 */
    private fun starText(result: LineHoroscopeResult): String {
        // roundToInt rounds half up, so 3.5 gives 4 and 2.4 gives 2; any count outside 1 to 5,
        // including zero or negative values, falls back to the zero-star string.
        val starRes = when (result.totalPoint.roundToInt()) {
            1 -> R.string.daily_share_star_1
            2 -> R.string.daily_share_star_2
            3 -> R.string.daily_share_star_3
            4 -> R.string.daily_share_star_4
            5 -> R.string.daily_share_star_5
            else -> R.string.daily_share_star_0
        }
        return StringResolver.getString(starRes)
    }

    private fun formatShareText(result: LineHoroscopeResult): String =
        StringResolver.getFormattedString(
            shareTextFormat,
            starText(result),
            luckyItemTag(result),
        )

    private fun luckyItemTag(result: LineHoroscopeResult): String =
        StringResolver.getFormattedString(
            R.string.daily_fortune_result_share_tag,
            result.luckyFood,
            result.luckyItem,
        )

    /**
     * シェア先に渡すテキストを組み立てる（テキスト本文＋行区切り＋共有 URL）。
     */
    fun buildShareText(result: FortuneOfTheDayResult): String {
        val text = formatShareText(result.body)
        val url = result.shareURL
        // The URL is appended unchanged after one line feed and never passes through the format
        // resource.
        return "$text\n$url"
    }
}
