/*
 * Builds badge text from a string template: the ticket-count and free-time-count phrases found in
 * it are wrapped with the bold_effect string, and then the format arguments are filled in. format
 * is the only public entry point and passes straight through to applyBoldSegments.
 */
package app.error3

import app.toolbox.StringResolver
import jp.quatenex.linefortune.android.R

object BadgeFormatter {
    fun format(resId: Int, vararg args: Any): String {
        return applyBoldSegments(resId, *args)
    }

    // Wraps the count placeholders of the template in bold markup before filling in the values.
    private fun applyBoldSegments(resId: Int, vararg args: Any): String {
        val segments = arrayOf(
            R.string.talkfortunetab_desc_availableticketcount,
            R.string.talkfortunetab_desc_availablefreetimecount
        )

        var messageTemplate = StringResolver.resourceString(resId)
        // Each phrase is looked up as text and replaced as plain text, so a template that lacks a
        // phrase comes through unchanged for that phrase.
        for (segmentId in segments) {
            val segment = StringResolver.resourceString(segmentId)
            val boldSegment = StringResolver.format(R.string.bold_effect, segment)
            messageTemplate = messageTemplate.replace(segment, boldSegment)
        }

        // Bold markup is inserted before formatting, so arguments must match the template's
        // placeholders in order.
        return messageTemplate.format(*args)
    }
}
