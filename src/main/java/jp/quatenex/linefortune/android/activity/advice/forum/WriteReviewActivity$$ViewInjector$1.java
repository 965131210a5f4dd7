/*
 * Click listener on the review text field that forwards each click, after
 * DebouncingOnClickListener drops rapid repeats, to WriteReviewActivity.onReviewEditTextClick.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WriteReviewActivity$$ViewInjector$1 extends DebouncingOnClickListener
{

    final WriteReviewActivity activity;

    @Override
    public final void doClick(View view)
    {
        activity.onReviewEditTextClick(view);
    }

    WriteReviewActivity$$ViewInjector$1(WriteReviewActivity writereviewactivity)
    {
        super();
        activity = writereviewactivity;
    }
}
