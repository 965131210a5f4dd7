/*
 * Binds CameraFragment's view fields and click handlers when ButterKnife.inject runs, and clears
 * them again on reset. inject looks up each required view by its numeric id, casts it to the
 * field's type and, for the three buttons, attaches a debouncing click listener that calls the
 * matching fragment method.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CameraFragment$$ViewInjector implements butterknife.ButterKnife.Injector<CameraFragment>
{

    public void inject(ButterKnife.Finder finder, CameraFragment fragment, Object source)
    {
        View view;
        // findRequiredView fails with the given description when the view is absent, so the layout
        // must contain all five views.
        fragment.mPreviewView = ((SurfaceView)finder.findRequiredView(source, 2131427770, "field \'mPreviewView\'"));
        view = finder.findRequiredView(source, 2131427773, "field \'mShutterButton\' and method \'onShutterClick\'");
        fragment.mShutterButton = ((ImageView)view);
        view.setOnClickListener(new CameraFragment$$ViewInjector$1(fragment));
        fragment.mPicturePreviewView = ((ImageView)finder.findRequiredView(source, 2131427771, "field \'mPicturePreviewView\'"));
        view = finder.findRequiredView(source, 2131427774, "field \'mSaveButton\' and method \'onSaveButtonClick\'");
        fragment.mSaveButton = ((TextView)view);
        view.setOnClickListener(new CameraFragment$$ViewInjector$2(fragment));
        view = finder.findRequiredView(source, 2131427772, "field \'mDestroyButton\' and method \'onDestroyButtonClick\'");
        fragment.mDestroyButton = ((TextView)view);
        view.setOnClickListener(new CameraFragment$$ViewInjector$3(fragment));
    }

    /**
     * Only nulls the fields; the click listeners stay on the views until those views are
     * discarded.
     */
    public void reset(CameraFragment fragment)
    {
        fragment.mPreviewView = null;
        fragment.mShutterButton = null;
        fragment.mPicturePreviewView = null;
        fragment.mSaveButton = null;
        fragment.mDestroyButton = null;
    }
}
