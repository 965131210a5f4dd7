/*
 * Debounced click listener that passes clicks on the bound view to
 * NicknameUpdateDialogFragment.onCancelButtonClick, which posts an empty event and dismisses the
 * dialog.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NicknameUpdateDialogFragment$$ViewInjector$3 extends DebouncingOnClickListener
{
    final NicknameUpdateDialogFragment fragment;
    
    NicknameUpdateDialogFragment$$ViewInjector$3(final NicknameUpdateDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragment.onCancelButtonClick(view);
    }
}
