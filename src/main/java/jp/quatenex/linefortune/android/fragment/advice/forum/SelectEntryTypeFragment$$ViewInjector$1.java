/*
 * Click listener for the tutorial mask that forwards each click to the fragment's onMaskClick; the
 * debouncing base class drops a click that comes right after another.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectEntryTypeFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final SelectEntryTypeFragment target;

    SelectEntryTypeFragment$$ViewInjector$1(SelectEntryTypeFragment selectEntryTypeFragment) {
        super();
        this.target = selectEntryTypeFragment;
    }

    @Override
    public final void doClick(View view) {
        this.target.onMaskClick(view);
    }
}
