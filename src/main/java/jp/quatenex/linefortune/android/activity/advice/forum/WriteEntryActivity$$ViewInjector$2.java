/*
 * Debounced listener attached to the camera roll container by the injector; an accepted click goes
 * to onCameraClick, which checks permission first.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final class WriteEntryActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final WriteEntryActivity activity;

     WriteEntryActivity$$ViewInjector$2(WriteEntryActivity target) {
        super();
        activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.onCameraClick(view);
    }
}
