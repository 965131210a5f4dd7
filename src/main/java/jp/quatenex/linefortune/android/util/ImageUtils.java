/*
 * Decodes, scales, masks, rotates and saves bitmaps. Both decoders first read only the bounds with
 * inJustDecodeBounds, then decode with a power-of-two inSampleSize from calculateSampleSize.
 * decodeScaledBitmap additionally scales to an exact long edge. The overlay methods build a dim
 * layer covering the visible window with a transparent cut-out around a frame. Saving writes a
 * quality-100 JPEG either to the external cache dir or to a "linefortune" folder in public
 * external storage.
 */
package jp.quatenex.linefortune.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * The ratio of the longer side to reqSize. For example, 4000x3000 with reqSize 1000 gives 4.0.
     */
    private static float computeScale(int width, int height, int reqSize) {
        return (width > height) ? ((float) width / (float) reqSize) : ((float) height / (float) reqSize);
    }

    /**
     * Returns the largest power of two not above the scale, and at least 1. Scale 4.0 gives 4, 3.9
     * gives 2, and anything below 2 gives 1. The decoded longer side therefore stays at or above
     * reqSize.
     */
    public static int calculateSampleSize(int width, int height, int reqSize) {
        float scale = computeScale(width, height, reqSize);

        float sampleSize = 1.0f;

        while (sampleSize * 2 <= scale) {
            sampleSize *= 2;
        }

        return (int) sampleSize;
    }

    public static Bitmap createDimmedOverlay(Activity activity, Rect frame) {
        return createDimmedOverlayWithRadius(activity, frame, 0);
    }

    public static Bitmap createDimmedOverlayWithRadius(Activity activity, Rect frame, int radius) {
        int displayWidth = ViewUtils.getScreenWidth();
        int displayHeight;
        try {
            Rect visibleDisplayFrame = new Rect();
            ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getWindowVisibleDisplayFrame(visibleDisplayFrame);
            displayHeight = visibleDisplayFrame.height();
        } catch (Exception e) {
            displayHeight = ViewUtils.getScreenHeight() - ViewUtils.getStatusBarHeight(activity);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(false);

        Bitmap bgBmp = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
        Canvas bgCanvas = new Canvas(bgBmp);
        // 204 out of 255 is about 80% opaque.
        bgCanvas.drawARGB(204, 0, 0, 0); //半透明の黒をセット alpha=204

        Bitmap clipBmp = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
        Canvas clipCanvas = new Canvas(clipBmp);
        RectF clipRect = new RectF(frame.left, frame.top, frame.right, frame.bottom);
        // This mask uses the default opaque paint, so the round rect marks the area to remove. A
        // radius of 0 gives sharp corners.
        clipCanvas.drawRoundRect(clipRect, radius, radius, paint);

        // DST_OUT clears the destination wherever the source is opaque, which punches a fully
        // transparent hole shaped like frame into the dim layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bgCanvas.drawBitmap(clipBmp, 0, 0, paint);
        // The mask has been composited, so its pixels are freed right away.
        clipBmp.recycle();
        return bgBmp;
    }

    /**
     * Draws an anti-aliased round-rect mask first; SRC_IN then keeps the source pixels only inside
     * that mask. Returns a new bitmap and leaves the input as it is.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Rect frame = new Rect(0, 0, width, height);
        RectF outImageFrame = new RectF(0, 0, width, height);

        Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawRoundRect(outImageFrame, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, frame, frame, paint);

        return outputBitmap;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Positive degrees rotate clockwise, and 90 or 270 swaps width and height. filter=true
        // smooths the result, and the input is not recycled.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * The first pass reads only the bounds, and the second decodes at a power-of-two sample size.
     * The result's longer side stays at or above showtoShowSize.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int showtoShowSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        final int inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, showtoShowSize);

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Writes a quality-100 JPEG into the external cache dir. Returns its path, or null if opening
     * or writing throws IOException.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        String filename = FileUtils.generateImageFileName();
        File externalCacheDir = context.getExternalCacheDir();
        File file = new File(externalCacheDir, filename);
        String filePath = null;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            filePath = file.getPath();
        } catch (IOException e) {
        }
        return filePath;
    }

    /** The picture as the file a multipart upload sends (a JPEG in the cache dir; null on failure). */
    public static File toImageBody(Context context, Bitmap bitmap) {
        String path = saveBitmapToCache(context, bitmap);
        return path == null ? null : new File(path);
    }

    public static String saveBitmap(Bitmap bitmap) {
        return saveBitmapToPublicDirectory(bitmap);
    }

    /**
     * Registers an existing file path with the media store so galleries can list it; no pixel data
     * is copied.
     */
    public static void insertImageIntoMediaStore(Context context, String filePath) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues value = new ContentValues();
        value.put(MediaStore.Images.ImageColumns.DATA, filePath);
        value.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
    }

    /**
     * Returns {width, height} without decoding any pixels. Both values are -1 when the file can't
     * be decoded.
     */
    public static int[] getImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        return new int[] { options.outWidth, options.outHeight };
    }

    /**
     * Decodes the file scaled to longEdge (as decodeScaledBitmap) and turns it upright by its EXIF
     * orientation; a file without that tag is returned as decoded.
     */
    public static Bitmap decodeRotatedBitmap(String filePath, int longEdge) {
        Bitmap bitmap = decodeScaledBitmap(filePath, longEdge);
        int degrees = 0;
        try {
            switch (new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (bitmap == null || degrees == 0) return bitmap;
        Bitmap rotated = rotateBitmap(bitmap, degrees);
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    /**
     * Scales the longer side to exactly longEdge and keeps the aspect ratio; images already within
     * longEdge are decoded at full size. For example, 4000x3000 with longEdge 1000 has scale 4 and
     * target 1000x750, and sample size 4 decodes exactly that. 3000x2000 with 1000 has target
     * 1000x666, and sample size 2 decodes 1500x1000, which is then resized.
     */
    public static Bitmap decodeScaledBitmap(String filePath, int longEdge) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        final int orgWidth = options.outWidth;
        final int orgHeight = options.outHeight;

        Bitmap scaledBitmap;
        if (orgWidth > longEdge || orgHeight > longEdge) {
            float scale = computeScale(orgWidth, orgHeight, longEdge);
            int toW = (int) (orgWidth / scale);
            int toH = (int) (orgHeight / scale);

            options.inSampleSize = calculateSampleSize(orgWidth, orgHeight, longEdge);
            options.inJustDecodeBounds = false;

            Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, options);
            if (tempBitmap == null) return null;
            int tempW = tempBitmap.getWidth();
            int tempH = tempBitmap.getHeight();

            if (tempW > toW || tempH > toH) {
                Bitmap tBit = Bitmap.createScaledBitmap(tempBitmap, toW, toH, false);
                // Only the resized copy is returned, so the intermediate bitmap is freed at once.
                tempBitmap.recycle();
                tempBitmap = tBit;
            }

            scaledBitmap = tempBitmap;
        } else {
            scaledBitmap = BitmapFactory.decodeFile(filePath);
        }

        return scaledBitmap;
    }

    /**
     * With filename null, the file goes into a "linefortune" directory in public external storage,
     * named by createImageFile. Returns the written path, or null if any exception occurs.
     */
    private static String saveBitmapToPublicDirectory(Bitmap bitmap) {
        String filePath = null;

        File file = null;
        String filename = null;

        if (TextUtils.isEmpty(filename)) {
            File dir = Environment.getExternalStoragePublicDirectory("linefortune");
            if (!dir.exists()) {
                // mkdir creates only the last directory level.
                dir.mkdir();
            }

            file = ImageIntentUtils.createImageFile(dir);
        } else {
            file = new File(filename);
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            filePath = file.getPath();
        } catch (Exception e) {
            return filePath;
        }

        return filePath;
    }
}
