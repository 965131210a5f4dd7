/*
 * Focus-done callback used by onShutterClick: when focusing ends, whether or not it succeeded, it
 * takes the picture with the fragment as callbacks and shows the picture view.
 */
package jp.quatenex.linefortune.android.fragment;

import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

class CameraFragment$1 implements Camera.AutoFocusCallback
{
    final CameraFragment fragment;

    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        camera.takePicture(fragment, null, fragment);
        fragment.mPicturePreviewView.setBackgroundColor(Color.BLACK);
        fragment.mPicturePreviewView.setVisibility(View.VISIBLE);
    }

    CameraFragment$1(CameraFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
