/*
 * Debounced click listener that passes clicks on the bound view to
 * NicknameUpdateDialogFragment.onRegistrationButtonClick, which validates the nickname and starts
 * the NG-word check.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NicknameUpdateDialogFragment$$ViewInjector$2 extends DebouncingOnClickListener
{
    final NicknameUpdateDialogFragment fragment;
    
    NicknameUpdateDialogFragment$$ViewInjector$2(final NicknameUpdateDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragment.onRegistrationButtonClick(view);
    }
}
