/*
 * Draws pages of drawSize elements from a shuffled pool. The first page is the first drawSize
 * source elements, and the pool holds the rest; drawSize must not exceed the source size.
 */
package jp.quatenex.linefortune.android.model.card

import java.util.ArrayDeque

class LotteryJar<E>(
    private val sourceList: List<E>,
    private val drawSize: Int,
) {
    var candidates = ArrayDeque<E>()
    var current: List<E> = emptyList()

    init {
        current = ArrayList<E>(sourceList.subList(0, drawSize))
        resetCandidates(current)
    }

    // Refills the jar with the source elements not in exE, in random order.
    private fun resetCandidates(exE: Collection<E>) {
        candidates = (sourceList - exE).shuffled().toCollection(ArrayDeque())
    }

    fun next(): List<E> {
        val list = mutableListOf<E>()
        // When the pool runs dry mid-draw it is refilled excluding only this draw. Example: source
        // a to e, drawSize 3: first page [a,b,c], pool {d,e}; next() takes d and e, refills with
        // a, b, c shuffled, and takes one.
        for (i in 0 until drawSize) {
            if (candidates.isEmpty()) {
                resetCandidates(list)
            }
            list += candidates.remove()
        }
        current = list
        return list
    }
}
