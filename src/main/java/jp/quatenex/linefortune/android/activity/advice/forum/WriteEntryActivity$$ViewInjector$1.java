/*
 * Debounced listener attached to the entry field by the injector; an accepted click goes to
 * onEntryContentClick, which only logs analytics.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class WriteEntryActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final WriteEntryActivity activity;

     WriteEntryActivity$$ViewInjector$1(WriteEntryActivity target) {
        super();
        activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.onEntryContentClick(view);
    }
}
