/*
 * Extension shorthand for HistoryDateLabel.classify; omitting now yields HISTORY_DATE.
 */
package valnovia

fun Long.classify(now: Long? = null) = HistoryDateLabel.classify(this, now)
