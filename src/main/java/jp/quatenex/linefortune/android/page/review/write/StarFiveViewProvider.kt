/*
 * Returns the fifth star ImageView, iv_star_5, found inside the given StartScoreView each time it
 * is invoked.
 */
package jp.quatenex.linefortune.android.page.review.write

import android.widget.ImageView
import jp.quatenex.linefortune.android.R

internal class StarFiveViewProvider(private val starScoreView: StartScoreView) : Function0<ImageView> {
    override fun invoke(): ImageView {
        return starScoreView.findViewById(R.id.iv_star_5)
    }
}
