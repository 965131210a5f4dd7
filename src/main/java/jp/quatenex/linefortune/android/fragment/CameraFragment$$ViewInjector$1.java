/*
 * Routes a click on the shutter button to the fragment's onShutterClick; the debouncing base class
 * drops further clicks arriving in quick succession.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CameraFragment$$ViewInjector$1 extends DebouncingOnClickListener
{
    final CameraFragment fragment;

    @Override
    public final void doClick(View view)
    {
        fragment.onShutterClick(view);
    }

    CameraFragment$$ViewInjector$1(CameraFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
