/*
 * Debounced listener attached to the method container by the injector; an accepted click goes to
 * onMethodClick, which opens the method picker.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class WriteEntryActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final WriteEntryActivity activity;

     WriteEntryActivity$$ViewInjector$3(WriteEntryActivity target) {
        super();
        activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.onMethodClick(view);
    }
}
