/*
 * Focus-done callback started by a touch on the preview; it sets mFocused whether or not focusing
 * succeeded.
 */
package jp.quatenex.linefortune.android.fragment;

import android.hardware.Camera;

class CameraFragment$2 implements Camera.AutoFocusCallback
{
    final CameraFragment fragment;

    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        fragment.mFocused = true;
    }

    CameraFragment$2(CameraFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
