/*
 * Routes a click on the discard button to the fragment's onDestroyButtonClick; the debouncing base
 * class drops further clicks arriving in quick succession.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CameraFragment$$ViewInjector$3 extends DebouncingOnClickListener
{
    final CameraFragment fragment;

    @Override
    public final void doClick(View view)
    {
        fragment.onDestroyButtonClick(view);
    }

    CameraFragment$$ViewInjector$3(CameraFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
