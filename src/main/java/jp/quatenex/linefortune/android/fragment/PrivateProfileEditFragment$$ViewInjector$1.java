/*
 * Click handler on the name row that forwards taps to openProfileInputNameFragment; the debouncing
 * base class filters rapid repeated taps.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrivateProfileEditFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    final  PrivateProfileEditFragment fragment;

    PrivateProfileEditFragment$$ViewInjector$1(PrivateProfileEditFragment fragment) {
        this.fragment = fragment; 
    }

    @Override
    public final void doClick(View view) {
        fragment.openProfileInputNameFragment(view);
    }
}
