/*
 * Launches camera capture, gallery pick and image-crop activities for an Activity or a Fragment.
 * They use request codes 200, 201 and 202, so the caller's onActivityResult can tell the results
 * apart. Each public entry point funnels into one private starter. That starter calls
 * fragment.startActivityForResult when a fragment is given, so the result is delivered to that
 * fragment. Camera and crop hand back their target Uri or File right away; the caller must keep
 * it, because the result is written there later. Crop also passes the source image's rotation to
 * CropImage. The rotation comes from EXIF, with the media store as fallback.
 */
package jp.quatenex.linefortune.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public final class ImageIntentUtils {
    /**
     * Thrown and caught inside getExifRotation when the orientation tag is absent, to reach the
     * media-store fallback.
     */
    public static class NoExifException extends Exception {
        private static final long serialVersionUID = 1884651931339334861L;
    }

    public static Uri startCameraCapture(Activity activity) {
        return startCameraCapture(activity, null, null);
    }

    public static Uri startCameraCaptureTo(Activity activity, File file) {
        return startCameraCapture(activity, null, file);
    }

    public static Uri startCameraCaptureFromFragment(Fragment fragment) {
        return startCameraCapture(fragment.getActivity(), fragment, null);
    }

    /**
     * Without a file, a new randomly named file in the external cache dir is used. The Uri is
     * returned even when no camera app exists, because ActivityNotFoundException is swallowed; in
     * that case nothing is written there.
     */
    private static Uri startCameraCapture(Activity activity, Fragment fragment, File file) {
        File cropImage = file != null ? file : createImageFile(activity.getExternalCacheDir());
        Uri cropImageUri = Uri.fromFile(cropImage);
        try {
            Intent cameraIntent = new Intent();
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full image to this Uri instead of
            // returning a thumbnail in the result.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);

            if (fragment != null) {
                fragment.startActivityForResult(cameraIntent, 200);
            } else {
                activity.startActivityForResult(cameraIntent, 200);
            }
        } catch (ActivityNotFoundException e) {
        }

        return cropImageUri;
    }

    public static boolean hasCamera(Context context) {
        // FEATURE_CAMERA refers to a back-facing camera.
        return context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static void pickImageFromGallery(Activity activity) {
        startGalleryPick(activity, null);
    }

    public static void pickImageFromGalleryFor(Fragment fragment) {
        startGalleryPick(fragment.getActivity(), fragment);
    }

    private static void startGalleryPick(Activity activity, Fragment fragment) {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        if (fragment != null) {
            fragment.startActivityForResult(galleryIntent, 201);
        } else {
            activity.startActivityForResult(galleryIntent, 201);
        }
    }

    public static File cropImage(Activity activity, Uri imageSrc, File outDir, int sizeX, int sizeY) {
        return startCropImage(activity, null, imageSrc, outDir, sizeX, sizeY);
    }

    public static File cropImageFromFragment(Fragment fragment, Uri imageSrc, File outDir, int sizeX, int sizeY) {
        return startCropImage(fragment.getActivity(), fragment, imageSrc, outDir, sizeX, sizeY);
    }

    /**
     * The destination file is named in outDir and returned at once; CropImage writes it through
     * EXTRA_OUTPUT. The aspect ratio equals the output size, so 300x200 asks for a 3:2 crop scaled
     * to 300x200. The rotation is computed on the calling thread before launch.
     */
    private static File startCropImage(Activity activity, Fragment fragment, Uri imageSrc, File outDir, int sizeX, int sizeY) {
        File dstFile = createImageFile(outDir);
        Intent intent = new Intent(activity, CropImage.class);
        intent.setDataAndType(imageSrc, "image/*");
        intent.putExtra("outputX", sizeX);
        intent.putExtra("outputY", sizeY);
        intent.putExtra("aspectX", sizeX);
        intent.putExtra("aspectY", sizeY);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(dstFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name());
        intent.putExtra("rotation", getExifRotation(activity.getContentResolver(), imageSrc));

        if (fragment != null) {
            fragment.startActivityForResult(intent, 202);
        } else {
            activity.startActivityForResult(intent, 202);
        }

        return dstFile;
    }

    /**
     * Only builds a File object; nothing is created on disk. The name is epoch milliseconds plus a
     * random offset under ±10,000,000, added numerically. For example, 1000000000000 with offset
     * -5 gives "999999999995.jpg".
     */
    public static File createImageFile(File dir) {
        File file = null;
        int rand = new Random().nextInt() % (10 * 1000 * 1000);
        String filename = System.currentTimeMillis() + rand + ".jpg";
        file = new File(dir, filename);
        return file;
    }

    /**
     * Returns 0, 90, 180 or 270 degrees, or -1 when nothing could be read. Media-store content
     * URIs are resolved to a file path, file URIs are used directly, and any other Uri returns 0
     * without reading anything. EXIF values other than the four handled here, such as flips, leave
     * the rotation at 0.
     */
    private static int getExifRotation(ContentResolver cr, Uri source) {
        int rotation = 0;

        String sourceStr = (source != null) ? source.toString() : "";

        File src = null;

        // A prefix match on the string form, so any Uri under the external or internal images
        // content path qualifies.
        if (sourceStr.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                || sourceStr.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString())) {
            src = getFilePathFromUri(cr, source);
        } else if (sourceStr.startsWith("file")) {
            src = new File(source.getPath());
        } else {
            return rotation;
        }

        try {
            if (src == null) {
                throw new NoExifException();
            }
            ExifInterface exif = new ExifInterface(src.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // getAttributeInt returns the default 0 when the tag is missing.
            if (orientation == 0) {
                throw new NoExifException();
            }

            switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotation = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            }
        } catch (NoExifException e) {
            // -1 marks the rotation as unknown, which triggers the media-store lookup below.
            rotation = -1;
        } catch (IOException e) {
            rotation = -1;
        }

        // Fall back to the media store when no EXIF orientation is available
        if (rotation < 0) {
            rotation = getMediaStoreRotation(cr, source);
        }

        return rotation;
    }

    /**
     * Reads the ORIENTATION column of the first row, or returns -1 if there is no cursor or no
     * row. The finally block closes the cursor even if reading throws.
     */
    private static int getMediaStoreRotation(ContentResolver cr, Uri source) {
        int rotation = -1;

        Cursor c = null;
        try {
            c = cr.query(source,
                    new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
                    null, null, null);
            if (c != null && c.moveToFirst()) {
                rotation = c.getInt(0);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return rotation;
    }

    /**
     * The path comes from the DATA column of the first row returned for the Uri.
     */
    private static File getFilePathFromUri(ContentResolver cr, Uri src) {
        String path = null;

        Cursor c = null;
        try {
            c = cr.query(src, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (c != null && c.moveToFirst()) {
                path = c.getString(0);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return (path != null) ? new File(path) : null;
    }
}
