/*
 * Routes a click on the save button to the fragment's onSaveButtonClick; the debouncing base class
 * drops further clicks arriving in quick succession.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CameraFragment$$ViewInjector$2 extends DebouncingOnClickListener
{
    final CameraFragment fragment;

    @Override
    public final void doClick(View view)
    {
        fragment.onSaveButtonClick(view);
    }

    CameraFragment$$ViewInjector$2(CameraFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
