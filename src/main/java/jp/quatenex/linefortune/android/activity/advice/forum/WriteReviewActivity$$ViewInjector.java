/*
 * Binds WriteReviewActivity's text field, rating bar and title view from required views during
 * injection, and nulls all three on reset. The text field also gets a debouncing click listener,
 * so taps reach onReviewEditTextClick. The quoted strings only name the field and method in the
 * finder's error when a view is missing.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class WriteReviewActivity$$ViewInjector implements butterknife.ButterKnife.Injector<WriteReviewActivity>
{

    public void inject(ButterKnife.Finder finder, WriteReviewActivity target, Object source)
    {
        View view1 = finder.findRequiredView(source, R.id.review_content, "field 'mReviewContentEditText' and method 'onReviewEditTextClick'");
        target.mReviewContentEditText = (EditText)view1;
        view1.setOnClickListener(new WriteReviewActivity$$ViewInjector$1(target));
        target.mRatingBar = (RatingBar)finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
        target.mActivityTitleView = (ActivityTitleView)finder.findRequiredView(source, R.id.activity_title_view, "field 'mActivityTitleView'");
    }

    public void reset(WriteReviewActivity target)
    {
        target.mReviewContentEditText = null;
        target.mRatingBar = null;
        target.mActivityTitleView = null;
    }
}
