/*
 * Service kinds of an expert daily fortune; UNKNOWN is the result's default.
 */
package jp.quatenex.linefortune.android.model.remote.home

enum class ExpertFortuneOfTheDayType {
    UNKNOWN, HOROSCOPE, AUTHENTIC
}
