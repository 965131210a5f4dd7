/*
 * Five hearts or stars in a row, as many drawn full as the rating (0 to 5, halves rounded down);
 * setPoint takes a 0-100 score (20 points a mark). setRatingType picks hearts or stars.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.quatenex.linefortune.android.R;

public class RatingBar extends LinearLayout {

    public enum RatingType {
        home_star(R.drawable.ic_review_star),
        home_heart(R.drawable.ic_home_heart);

        /**
         * The drawable that build gives to every one of the five marks.
         */
        final int drawableId;

        RatingType(int drawableId) {
            this.drawableId = drawableId;
        }
    }

    private static final int MAX = 5;
    private RatingType mRatingType = RatingType.home_star;
    private float mRating;

    public RatingBar(Context context) {
        super(context);
        build();
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    /**
     * Recreates all five marks so that a new rating type replaces every image. update then
     * reapplies the current rating to the new marks.
     */
    private void build() {
        setOrientation(HORIZONTAL);
        removeAllViews();
        for (int i = 0; i < MAX; i++) {
            ImageView mark = new ImageView(getContext());
            mark.setImageResource(mRatingType.drawableId);
            addView(mark);
        }
        update();
    }

    public void setRatingType(RatingType type) {
        mRatingType = type;
        build();
    }

    public void setRating(float rating) {
        // Clamped to 0..5, so -1 becomes 0 and 7 becomes 5.
        mRating = Math.max(0f, Math.min(MAX, rating));
        update();
    }

    public float getRating() {
        return mRating;
    }

    public void setPoint(int point) {
        // Twenty points make one mark. Division by 20f keeps the fraction, so 70 gives 3.5 and 100
        // gives 5; anything over 100 is clamped to 5 by setRating.
        setRating(point / 20f);
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            // The int cast truncates the rating, so 3.5 or 3.9 lights three marks. The remaining
            // marks stay visible at 25% opacity rather than being hidden.
            getChildAt(i).setAlpha(i < (int) mRating ? 1f : 0.25f);
        }
    }
}
