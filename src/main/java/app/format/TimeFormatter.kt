/*
 * Formats a seconds count as minutes:seconds, so 125f gives "2:05".
 */
package app.format

object TimeFormatter {
    @JvmStatic
    fun formatDuration(seconds: Float): String =
        String.format("%d:%02d", (seconds / 60f).toInt(), (seconds % 60f).toInt())
}
