/*
 * Click listener for the private button that forwards to onPrivateButtonClick; debouncing keeps a
 * quick double tap from starting the next screen twice.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectEntryTypeFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final SelectEntryTypeFragment target;

    SelectEntryTypeFragment$$ViewInjector$2(SelectEntryTypeFragment selectEntryTypeFragment) {
        super();
        this.target = selectEntryTypeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onPrivateButtonClick(view);
    }
}
