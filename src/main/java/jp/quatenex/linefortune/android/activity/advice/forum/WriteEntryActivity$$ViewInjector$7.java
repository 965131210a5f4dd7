/*
 * Debounced listener attached to the third tutorial image by the injector; tapping it calls
 * onTutorialClick, which advances the tutorial sequence.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class WriteEntryActivity$$ViewInjector$7 extends DebouncingOnClickListener {
    final WriteEntryActivity activity;

     WriteEntryActivity$$ViewInjector$7(WriteEntryActivity target) {
        super();
        activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.onTutorialClick(view);
    }
}
