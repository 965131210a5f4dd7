/*
 * Click listener whose doClick calls PostEntryActivity.onPostButtonClick; its ButterKnife base
 * class debounces taps before doClick runs.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PostEntryActivity$$ViewInjector$2 extends DebouncingOnClickListener
{

    final PostEntryActivity activity;

    PostEntryActivity$$ViewInjector$2(PostEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onPostButtonClick(view);
    }
}
