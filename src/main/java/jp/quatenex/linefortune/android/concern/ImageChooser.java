/*
 * Lets a screen choose a picture (camera or gallery), crops it to the wanted size and hands the
 * cropped file to the screen. The screen forwards its onActivityResult here; the current picture
 * and crop file can be saved and restored with the state.
 */
package jp.quatenex.linefortune.android.concern;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ImageIntentUtils;

public class ImageChooser {

    public interface OnImageChooseListener {
        void onChoose(File file);
    }

    /**
     * onActivityResult tells the camera, gallery and crop results apart by these three request
     * codes.
     */
    private static final int REQUEST_CAMERA = 200, REQUEST_GALLERY = 201, REQUEST_CROP = 202;

    private final Fragment fragment;
    private final int width, height;
    private Uri imageUri;
    private File imageFile;

    /**
     * The bound makes the fragment both a Fragment and an OnImageChooseListener, so the later cast
     * to the listener in onActivityResult cannot fail.
     */
    public <T extends Fragment & OnImageChooseListener> ImageChooser(T fragment, int width, int height) {
        this.fragment = fragment;
        this.width = width;
        this.height = height;
    }

    public void showDefaultChooser() {
        showChooser(Collections.<String>emptyList(), null);
    }

    /** Camera and gallery, then the screen's own items (whose clicks get their index among them). */
    public void showChooser(List<String> extraItems, final DialogInterface.OnClickListener extraListener) {
        Activity activity = fragment.getActivity();
        final List<String> items = new ArrayList<String>();
        items.add(activity.getString(R.string.image_chooser_camera));
        items.add(activity.getString(R.string.image_chooser_gallery));
        items.addAll(extraItems);
        new AlertDialog.Builder(activity).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Camera and gallery always hold dialog positions 0 and 1, so the screen's items
                // start at 2. For example, position 3 reaches extraListener as index 1.
                if (which == 0) {
                    takePhoto();
                } else if (which == 1) {
                    pickFromGallery();
                } else if (extraListener != null) {
                    extraListener.onClick(dialog, which - 2);
                }
            }
        }).show();
    }

    public void takePhoto() {
        // The capture target's uri is kept here because onActivityResult crops the camera picture
        // from this field rather than from the result intent.
        imageUri = ImageIntentUtils.startCameraCaptureFromFragment(fragment);
    }

    public void pickFromGallery() {
        ImageIntentUtils.pickImageFromGalleryFor(fragment);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves both fields as they were.
        if (resultCode != Activity.RESULT_OK) return;
        // Only a gallery result that carries a uri replaces the stored one.
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) imageUri = data.getData();
        // Both camera and gallery results go to the crop step. The file it returns is kept so the
        // later REQUEST_CROP result can hand that file to the listener.
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) && imageUri != null) {
            // The crop is written under the external cache directory, at the width and height
            // given to the constructor.
            imageFile = ImageIntentUtils.cropImageFromFragment(fragment, imageUri, fragment.getActivity().getExternalCacheDir(), width, height);
        } else if (requestCode == REQUEST_CROP && imageFile != null) {
            ((OnImageChooseListener) fragment).onChoose(imageFile);
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * Putting back both the uri and the file after the screen is recreated lets a pending camera,
     * gallery or crop result still find what it needs.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
