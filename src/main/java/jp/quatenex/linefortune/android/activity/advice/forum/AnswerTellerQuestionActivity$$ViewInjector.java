/*
 * Binds AnswerTellerQuestionActivity's edit text, title view and image count view from its layout
 * by id when ButterKnife.inject runs, and wires one more view to onClickCamera. Each
 * findRequiredView call fails if its view is missing. reset nulls the three fields but leaves the
 * click listener on its view.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class AnswerTellerQuestionActivity$$ViewInjector implements butterknife.ButterKnife.Injector<AnswerTellerQuestionActivity>
{
    public void inject(ButterKnife.Finder finder, final AnswerTellerQuestionActivity target, Object source)
    {
        target.mContentEditText = ((EditText)finder.findRequiredView(source, 2131427362, "field 'mContentEditText'"));
        target.mActivityTitleView = ((ActivityTitleView)finder.findRequiredView(source, 2131427361, "field 'mActivityTitleView'"));
        target.mAttachedImageCountView = ((TextView)finder.findRequiredView(source, 2131427366, "field 'mAttachedImageCountView'"));
        // The debouncing listener ignores taps that arrive right after the previous one, so a
        // quick double tap does not open the picker twice.
        finder.<android.view.View>findRequiredView(source, 2131427364, "method 'onClickCamera'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View view)
            {
                target.onClickCamera(view);
            }
        });
    }
    
    /**
     * Only the injected fields are cleared here; the camera view's listener still holds its
     * reference to the target.
     */
    public void reset(AnswerTellerQuestionActivity target)
    {
        target.mContentEditText = null;
        target.mActivityTitleView = null;
        target.mAttachedImageCountView = null;
    }
}
