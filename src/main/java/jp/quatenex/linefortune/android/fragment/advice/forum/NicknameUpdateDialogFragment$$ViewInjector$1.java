/*
 * Debounced click listener that passes clicks on the bound view to
 * NicknameUpdateDialogFragment.onIconClick, which opens the image chooser with or without the
 * delete entry.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NicknameUpdateDialogFragment$$ViewInjector$1 extends DebouncingOnClickListener
{
    final NicknameUpdateDialogFragment fragment;
    
    NicknameUpdateDialogFragment$$ViewInjector$1(final NicknameUpdateDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragment.onIconClick(view);
    }
}
