/*
 * Chooses a scroll progress state for a vertical view, each state holding snackbar visibility, an
 * edge flag and a direction sign. findTarget tests the edge states against the view first, and
 * only when none applies does it fall back to the scroll distance.
 */
package app.talk.profile

import android.view.View
import kotlin.math.abs
import kotlin.math.sign

enum class ProgressState(
    val isSnackbarVisible: Boolean,
    val isEdge: Boolean,
    private val scrollDirection: Int
) {
    SCROLL_BELOW(false, false, 1),
    SCROLL_ABOVE(true, false, -1),
    SCROLL_BOTTOM(true, true, -1),
    SCROLL_TOP(true, true, 1);

    /**
     * For edge states this is the direction checked for further scrolling: SCROLL_BOTTOM (-1)
     * checks canScrollVertically(1), and SCROLL_TOP (1) checks -1.
     */
    val reverseScrollDirection: Int = -scrollDirection

    fun matchesDistance(distance: Int): Boolean {
        return DirectionMatcher.isSameDirection(scrollDirection, distance)
    }

    companion object {
        const val SCROLLBAR_VISIBLE_SPEED = 3

        // 가장자리 상태에서 반대 방향으로 더 스크롤할 수 없으면 true
        private fun canScrollFurther(view: View, progressState: ProgressState): Boolean {
            require(progressState.isEdge)
            return !view.canScrollVertically(progressState.reverseScrollDirection)
        }

        fun findTarget(target: View, distance: Int): ProgressState? {
            val result = findEdgeTarget(target)
            return result ?: findTargetForDistance(distance)
        }

        private fun findEdgeTarget(view: View): ProgressState? {
            // SCROLL_BOTTOM is tested before SCROLL_TOP, so a view that cannot scroll either way
            // yields SCROLL_BOTTOM.
            return entries.filter { it.isEdge }.firstOrNull { canScrollFurther(view, it) }
        }

        private fun findTargetForDistance(distance: Int): ProgressState? {
            // A magnitude of 3 or less gives null; distance 5 gives SCROLL_BELOW (sign 1), and -5
            // gives SCROLL_ABOVE.
            return if (3 < abs(distance)) findNonEdgeTarget(distance) else null
        }

        private fun findNonEdgeTarget(distance: Int): ProgressState? {
            return entries.filter { !it.isEdge }.firstOrNull { it.matchesDistance(distance) }
        }
    }

    object DirectionMatcher {
        fun isSameDirection(direction: Int, distance: Int): Boolean {
            return direction.sign == distance.sign
        }
    }
}
