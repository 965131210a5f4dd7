/*
 * Click handler on the birthday row that forwards taps to selectAndUpdateBirthdayFromDatePicker;
 * the debouncing base class filters rapid repeated taps.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivateProfileEditFragment$$ViewInjector$4 extends DebouncingOnClickListener {

    final  PrivateProfileEditFragment fragment;

    PrivateProfileEditFragment$$ViewInjector$4(PrivateProfileEditFragment fragment) {
        this.fragment = fragment; 
    }

    @Override
    public final void doClick(View view) {
        fragment.selectAndUpdateBirthdayFromDatePicker(view);
    }
}
