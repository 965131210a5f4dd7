/*
 * Click handler on the birth-time row that forwards taps to openBirthTimeChooser; the debouncing
 * base class filters rapid repeated taps.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivateProfileEditFragment$$ViewInjector$5 extends DebouncingOnClickListener {

    final  PrivateProfileEditFragment fragment;

    PrivateProfileEditFragment$$ViewInjector$5(PrivateProfileEditFragment fragment) {
        this.fragment = fragment; 
    }

    @Override
    public final void doClick(View view) {
        fragment.openBirthTimeChooser(view);
    }
}
