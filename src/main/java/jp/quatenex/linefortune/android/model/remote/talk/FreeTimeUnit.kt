/*
 * Holds a free-time total alongside per-date free-time counts; both classes implement
 * Serializable.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import java.io.Serializable

data class FreeTimeUnit(
        val totalFreeTime: Int,
        val freeTimes: List<FreeTime>
) : Serializable {

    data class FreeTime(
            val date: String,
            val freeTimeCount: Int
    ) : Serializable
}
