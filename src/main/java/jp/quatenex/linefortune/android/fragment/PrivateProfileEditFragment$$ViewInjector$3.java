/*
 * Click handler on the blood-type row that forwards taps to openBloodChooser; the debouncing base
 * class filters rapid repeated taps.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivateProfileEditFragment$$ViewInjector$3 extends DebouncingOnClickListener {

    final  PrivateProfileEditFragment fragment;

    PrivateProfileEditFragment$$ViewInjector$3(PrivateProfileEditFragment fragment) {
        this.fragment = fragment; 
    }

    @Override
    public final void doClick(View view) {
        fragment.openBloodChooser(view);
    }
}
