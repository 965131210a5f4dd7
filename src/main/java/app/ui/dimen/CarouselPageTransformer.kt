/*
 * Shifts each ViewPager2 page along the paging axis by a multiple of its position, so neighbouring
 * pages show at the edges. The companion builds instances from Int or Float pixel values, and the
 * Float path truncates them.
 */
package app.ui.dimen

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

class CarouselPageTransformer(private val pageMarginPx: Int, private val offsetPx: Int): ViewPager2.PageTransformer {
    companion object MarginPageTransformerFactory {
        @JvmStatic
        fun createFromFloats(pageMarginPx: Float, offsetPx: Float): CarouselPageTransformer {
            return create(pageMarginPx.toInt(), offsetPx.toInt())
        }

        fun create(pageMarginPx: Int, offsetPx: Int): CarouselPageTransformer {
            return CarouselPageTransformer(pageMarginPx, offsetPx)
        }
    }

    override fun transformPage(page: View, position: Float) {
        // Assumes the page sits in ViewPager2's internal RecyclerView, whose parent is the pager;
        // any other hierarchy makes this cast throw.
        val viewPager = page.parent.parent as ViewPager2
        // With offsetPx 20 and margin 10, a page at position 1 moves by -50 px toward the centre,
        // and one at -1 moves by +50 px.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Pages run right to left in RTL, so the sign is flipped to pull neighbours the same
            // way visually.
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}
