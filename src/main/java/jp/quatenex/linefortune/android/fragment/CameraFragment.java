/*
 * Runs a camera preview, takes one still, shows it, and lets the user keep or discard it. The
 * SurfaceHolder callbacks own the Camera: surfaceCreated opens it, surfaceChanged picks preview
 * size, picture size and focus mode and then enables the shutter, and surfaceDestroyed releases
 * it. A shutter tap may focus first, then takePicture hands JPEG bytes to onPictureTaken, which
 * samples, rotates, scales, saves and displays the image. Save adds the file to the media store,
 * notifies an optional listener and pops the back stack; discard deletes the file and goes back to
 * the live preview.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class CameraFragment extends BaseFragment implements
        Camera.PictureCallback,
        Camera.ShutterCallback,
        SurfaceHolder.Callback,
        View.OnTouchListener {

    /**
     * Largest gap between two width/height ratios still treated as the same aspect; for example,
     * 1.78 and 1.75 differ by 0.03 and match.
     */
    private static final double ASPECT_TOLERANCE = 0.05;

    /**
     * Optional: set only when the host activity implements the interface, and cleared in onDetach.
     */
    private CameraFragment$OnSavePictureListener mSavePictureListener;

    /**
     * Filled by CameraFragment$$ViewInjector when ButterKnife.inject runs in onCreateView, and set
     * back to null by reset in onDestroyView; they are package-private so the injector can assign
     * them.
     */
    SurfaceView mPreviewView;
    ImageView mShutterButton;
    ImageView mPicturePreviewView;
    TextView mSaveButton;
    TextView mDestroyButton;

    private Camera mCamera;
    /**
     * Set in surfaceChanged. When true, a shutter tap cancels any running focus and may focus
     * before shooting, and touches on the preview start a focus pass.
     */
    private boolean mAutoFocusEnabled;
    /**
     * One-shot capture gate: surfaceChanged and setCameraAvailable open it, and onShutterClick
     * closes it with getAndSet, so two quick taps start only one capture.
     */
    private AtomicBoolean mCanTakePicture = new AtomicBoolean(false);
    /**
     * Path of the last saved picture; when null or empty, there is nothing to save or discard.
     */
    private String mBitmapPath;

    /**
     * Set by CameraFragment$2 when a touch-started focus ends and cleared by setCameraAvailable; a
     * shutter tap while it is false focuses first.
     */
    boolean mFocused;

    public CameraFragment() {

    }

    /**
     * Returns null when the camera lists no sizes. For a 1080x1920 surface the wanted ratio is
     * 1.78, since the preview is turned by 90 degrees. With supported sizes 1920x1080 and 1280x720
     * (both 1.78), both pass the tolerance, and 1920x1080 is picked, whose height is closest to
     * 1080 (difference 0).
     */
    private Size calculatePreviewSize(Camera camera, final int width, final int height) {
        List<Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }

        Size optimizedSize = null;
        double preferredAspectRatio = (double) height / width;
        double minDiff = Double.MAX_VALUE;
        for (Size size : sizes) {
            double aspectRatio = (double) size.width / size.height;
            // Skips sizes whose ratio is off by more than the tolerance.
            if (Math.abs(aspectRatio - preferredAspectRatio) > ASPECT_TOLERANCE) {
                continue;
            }

            // Matches the candidate's height against the surface width, because surfaceCreated
            // turns the preview by 90 degrees.
            if (Math.abs(size.height - width) < minDiff) {
                optimizedSize = size;
                minDiff = Math.abs(size.height - width);
            }
        }

        // no size matches the aspect ratio: take the closest height
        if (optimizedSize == null) {
            // Resets the running minimum so the fallback pass starts fresh.
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - width) < minDiff) {
                    optimizedSize = size;
                    minDiff = Math.abs(size.height - width);
                }
            }
        }

        return optimizedSize;
    }

    /**
     * Returns the first supported picture size whose ratio matches the chosen preview size, or
     * else the first size in the list. It returns null when there is no list or no preview size,
     * and surfaceChanged then leaves the picture size unchanged.
     */
    private Size getOptimalPictureSize(Camera camera, Size previewSize) {
        List<Size> sizes = camera.getParameters().getSupportedPictureSizes();
        if (sizes == null || sizes.isEmpty() || previewSize == null) {
            return null;
        }

        // For one device brand the tolerance is zero, so only an exactly equal ratio is accepted
        // there.
        double tolerance = Build.BRAND.equals("samsung") ? 0f : ASPECT_TOLERANCE;
        double preferredAspectRatio = (double) previewSize.width / previewSize.height;
        for (Size size : sizes) {
            double aspectRatio = (double) size.width / size.height;
            if (Math.abs(aspectRatio - preferredAspectRatio) <= tolerance) {
                return size;
            }
        }
        return sizes.get(0);
    }
    /**
     * Returns the screen to live preview: it hides and clears the taken picture, reopens the
     * capture gate, brightens the shutter and dims save and discard. Clearing mFocused forces a
     * fresh focus before the next autofocus shot.
     */
    private void setCameraAvailable() {
        mPreviewView.setVisibility(View.VISIBLE);
        mPicturePreviewView.setImageDrawable(null);
        mPicturePreviewView.setVisibility(View.GONE);
        mCanTakePicture.set(true);

        setShutterEnabled(true);
        setMenuEnabled(false);
        mFocused = false;
    }
    private void setMenuEnabled(boolean enabled) {
        // The buttons are dimmed, not disabled, so they still get clicks; their handlers check
        // mBitmapPath instead.
        float alpha = enabled ? 1.0f : 0.29803923f;
        mSaveButton.setAlpha(alpha);
        mDestroyButton.setAlpha(alpha);
    }
    private void setShutterEnabled(boolean enabled) {
        // ImageView.setImageAlpha exists from API 16. Older versions set the view alpha instead,
        // converting the same 0–255 value to 0–1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mShutterButton.setImageAlpha(enabled ? 255 : 76);
        }
        else {
            mShutterButton.setAlpha((enabled ? 255 : 76) / 255f);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Unlike BonusDialogFragment's listener, this one is optional, so a host without it is
        // simply not notified.
        if (activity instanceof CameraFragment$OnSavePictureListener) {
            mSavePictureListener = (CameraFragment$OnSavePictureListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        ButterKnife.inject(this, view);

        mPreviewView.setOnTouchListener(this);
        // Registering the holder callback is what leads to the camera being opened, once
        // surfaceCreated fires.
        mPreviewView.getHolder().addCallback(this);
        return view;
    }

    /**
     * Does nothing until a picture has been taken; otherwise it deletes the saved file if it still
     * exists and returns to live preview.
     */
    public void onDestroyButtonClick(View view) {

        if (!TextUtils.isEmpty(mBitmapPath)) {
            File file = new File(mBitmapPath);
            if (file.exists()) {
                file.delete();
            }

            setCameraAvailable();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the bitmap from the image view before ButterKnife.reset clears the view fields.
        mPicturePreviewView.setImageDrawable(null);
        ButterKnife.reset(this);
    }
    @Override
    public void onDetach() {
        super.onDetach();

        mSavePictureListener = null;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = ImageUtils.calculateSampleSize(options.outWidth,
                    options.outHeight,
                    ViewUtils.getScreenHeight());
            options.inJustDecodeBounds = false;

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            Bitmap bitmapRotated = null;

            Configuration config = getResources().getConfiguration();
            // Rotates by 90 when the picture's long side does not match the screen orientation,
            // such as a wider-than-tall image in portrait. outWidth and outHeight come from the
            // full-size bounds pass, and sampling shrinks both sides equally, so the comparison
            // still holds.
            if ((config.orientation == Configuration.ORIENTATION_PORTRAIT && options.outWidth > options.outHeight) ||
                    (config.orientation == Configuration.ORIENTATION_LANDSCAPE && options.outHeight > options.outWidth)) {
                // The unrotated bitmap is recycled straight away, since only the rotated copy is
                // used from here on.
                bitmapRotated = ImageUtils.rotateBitmap(bitmap, 90);
                bitmap.recycle();
            }
            else {
                bitmapRotated = bitmap;
            }

            // Scales to exactly the screen's width and height without filtering, so the saved file
            // matches the display regardless of the picture's own ratio.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapRotated,
                    ViewUtils.getScreenWidth(),
                    ViewUtils.getScreenHeight(),
                    false);
            // Kept for the save and discard handlers, which do nothing while it is empty.
            mBitmapPath = ImageUtils.saveBitmap(resizedBitmap);
            mPicturePreviewView.setBackgroundColor(Color.TRANSPARENT);
            mPicturePreviewView.setImageBitmap(resizedBitmap);
            mPicturePreviewView.setVisibility(View.VISIBLE);

            mPreviewView.setVisibility(View.GONE);

            // Only discard, through setCameraAvailable, reopens the capture gate after a
            // successful shot.
            setShutterEnabled(false);
            setMenuEnabled(true);
        }
        catch (Exception e) {
            Toast.makeText(mActivity, R.string.error_out_of_memory, Toast.LENGTH_SHORT).show();
            setCameraAvailable();
        }
        catch (OutOfMemoryError e) {
            Toast.makeText(mActivity, R.string.error_out_of_memory, Toast.LENGTH_SHORT).show();
            setCameraAvailable();
        }
    }

    /**
     * Does nothing without a picture. Otherwise it adds the file to the media store, hands the
     * path to the listener if there is one, and closes this fragment.
     */
    public void onSaveButtonClick(View view) {
        if (!TextUtils.isEmpty(mBitmapPath)) {
            ImageUtils.insertImageIntoMediaStore(mActivity, mBitmapPath);

            if (mSavePictureListener != null) {
                mSavePictureListener.onSavePicture(mBitmapPath);
            }

            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onShutter() {
    }

    /**
     * getAndSet(false) makes the tap a no-op unless the gate was open. With autofocus on and no
     * finished touch focus, it starts a focus pass whose callback, CameraFragment$1, takes the
     * picture, and returns early.
     */
    public void onShutterClick(View view) {
        if (mCanTakePicture.getAndSet(false)) {
            setShutterEnabled(false);
            if (mAutoFocusEnabled) {
                mCamera.cancelAutoFocus();

                if (!mFocused) {
                    // take the picture once focusing has finished
                    mCamera.autoFocus(new CameraFragment$1(this));
                    return;
                }
            }

            try {
                // This fragment serves as both the shutter callback and the JPEG callback; no
                // raw-data callback is requested.
                mCamera.takePicture(this, null, this);

                mPicturePreviewView.setBackgroundColor(Color.BLACK);
                mPicturePreviewView.setVisibility(View.VISIBLE);
            }
            catch (Exception e) {
                Toast.makeText(mActivity, R.string.error_out_of_memory, Toast.LENGTH_SHORT).show();
                setCameraAvailable();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every path returns false, so the touch is never consumed.
        if (!mAutoFocusEnabled) {
            return false;
        }

        // CameraFragment$2 sets mFocused when focusing ends, whether or not it succeeded, so the
        // next shutter tap shoots without focusing again.
        mCamera.autoFocus(new CameraFragment$2(this));

        return false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs after surfaceCreated has opened the camera, and again on every surface size change.
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.set("orientation", "portrait");
        // Asks the camera to mark the JPEG as rotated by 90 degrees, matching the portrait
        // display.
        parameters.setRotation(90);

        Size previewSize = calculatePreviewSize(mCamera, width, height);
        Size pictureSize = getOptimalPictureSize(mCamera, previewSize);

        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }

        // Prefers continuous-picture focus: the loop stops on it, while an EDOF match is kept only
        // until a later continuous mode replaces it. Either mode turns mAutoFocusEnabled off.
        for (String mode : parameters.getSupportedFocusModes()) {
            if (mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) ||
                    mode.equals(Camera.Parameters.FOCUS_MODE_EDOF)) {
                mAutoFocusEnabled = false;
                parameters.setFocusMode(mode);

                if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(mode)) {
                    break;
                }
            }
        }
        // When the flag is false here, it becomes whether the device reports an autofocus feature,
        // which then drives touch focus and focus-before-shot.
        if (!mAutoFocusEnabled) {
            mAutoFocusEnabled = mActivity.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        }

        mCamera.stopPreview();
        mCamera.setParameters(parameters);
        // The preview starts only after the parameters are applied, and the gate opens only after
        // that, so the shutter cannot fire before the preview runs.
        mCamera.startPreview();

        mCanTakePicture.set(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the first back-facing camera; the preview is attached to this holder just below.
        mCamera = Camera.open();
        try {
            // Turns the preview by 90 degrees for portrait display, which is why
            // calculatePreviewSize matches heights against the surface width.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
        }
        catch (IOException e) {
            Toast.makeText(mActivity, R.string.error_out_of_memory, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when the surface goes away; the next surfaceCreated opens it again.
        mCamera.release();
        mCamera = null;
    }
}
