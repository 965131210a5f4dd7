/*
 * A five-star rating bar that inflates its star images into itself and handles its own touches. On
 * each press or drag, the touch's x position is mapped to a score from 1 to 5. The stars are then
 * repainted, filled up to the score and grey after it, and the listener is told the score.
 */
package jp.quatenex.linefortune.android.page.review.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.ScreenMetrics
import jp.quatenex.linefortune.android.R

class StartScoreView : LinearLayout, View.OnTouchListener {

    interface StarScoreListener {

        fun onScoreSelected(score: Int)
    }

    private val firstStarImage: ImageView by lazy { findViewById(R.id.image_1) }

    private val secondStarImage: ImageView by lazy { findViewById(R.id.image_2) }

    private val thirdStarImage: ImageView by lazy { findViewById(R.id.image_3) }

    private val fourthStarImage: ImageView by lazy { findViewById(R.id.image_4) }

    private val fifthStarImage: ImageView by lazy { findViewById(R.id.image_5) }

    var starScoreInterface: StarScoreListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        (inflater as LayoutInflater).inflate(R.layout.activity_write_review_star_score, this)

        enableTouch()
    }

    /**
     * Scores outside 1..5 are dropped, so a touch within the first 8dp of the leftmost cell (score
     * 0) changes neither the stars nor the listener. Each star at or below the score gets the
     * filled drawable and each one above gets the grey drawable.
     */
    private fun setStar(score: Int) {
        if (score < 1 || score > 5) {
            return
        }
        firstStarImage.setImageResource(R.drawable.ic_review_star)
        if (score in 2..5) {
            secondStarImage.setImageResource(R.drawable.ic_review_star)
        } else {
            secondStarImage.setImageResource(R.drawable.ic_review_star_g)
        }
        if (score in 3..5) {
            thirdStarImage.setImageResource(R.drawable.ic_review_star)
        } else {
            thirdStarImage.setImageResource(R.drawable.ic_review_star_g)
        }
        if (score in 4..5) {
            fourthStarImage.setImageResource(R.drawable.ic_review_star)
        } else {
            fourthStarImage.setImageResource(R.drawable.ic_review_star_g)
        }
        if (score == 5) {
            fifthStarImage.setImageResource(R.drawable.ic_review_star)
        } else {
            fifthStarImage.setImageResource(R.drawable.ic_review_star_g)
        }
        // The listener is called on every press and move, even if the score has not changed.
        starScoreInterface?.onScoreSelected(score)
    }

    fun enableTouch() {
        setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // width / 5 uses integer division to give one star's cell width. For example, with
                // width 500 and x 230, the cell is 100, so the index is 2 and the remainder is 30.
                val minScore = (event.x / (width / 5)).toInt()
                // Counts the next star once the touch is more than 8dp into its cell
                val overContour = (event.x % (width / 5)).toInt()
                // In that example, if 8dp is 24px, the 30px remainder passes the threshold and
                // gives score 3; a remainder of 24px or less would give 2.
                if (overContour > ScreenMetrics.dpToPxInt(8)) {
                    setStar(minScore + 1)
                } else {
                    setStar(minScore)
                }
            }
        }
        // Every event is consumed so that move events keep arriving during a drag; other actions
        // such as lifting the finger are ignored.
        return true
    }
}
