/*
 * Click handler on the gender row that forwards taps to openGenderChooser; the debouncing base
 * class filters rapid repeated taps.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivateProfileEditFragment$$ViewInjector$2 extends DebouncingOnClickListener {

    final  PrivateProfileEditFragment fragment;

    PrivateProfileEditFragment$$ViewInjector$2(PrivateProfileEditFragment fragment) {
        this.fragment = fragment; 
    }

    @Override
    public final void doClick(View view) {
        fragment.openGenderChooser(view);
    }
}
