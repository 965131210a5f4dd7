/*
 * Click listener for the cancel view that forwards to the fragment's onCancel; debouncing drops a
 * click that comes right after another.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectEntryTypeFragment$$ViewInjector$4 extends DebouncingOnClickListener {
    final SelectEntryTypeFragment target;

    SelectEntryTypeFragment$$ViewInjector$4(SelectEntryTypeFragment selectEntryTypeFragment) {
        super();
        this.target = selectEntryTypeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onCancel(view);
    }
}
