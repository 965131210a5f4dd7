/*
 * Click listener that passes a click on the bound view to
 * DivineMethodDetailDialogFragment.onCloseButtonClick, which dismisses the dialog. The
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DivineMethodDetailDialogFragment$$ViewInjector$1 extends DebouncingOnClickListener
{
    final DivineMethodDetailDialogFragment fragment;
    
    DivineMethodDetailDialogFragment$$ViewInjector$1(final DivineMethodDetailDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragment.onCloseButtonClick(view);
    }
}
