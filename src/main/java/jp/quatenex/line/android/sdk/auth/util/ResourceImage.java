/*
 * Loads an image from the class-loader resource path and turns it into a Drawable. The decode
 * treats the source as density 240 and scales it to the screen density. A bitmap with a nine-patch
 * chunk becomes a NinePatchDrawable. Any other bitmap may be scaled again by scaledDensity before
 * being wrapped in a BitmapDrawable. Returns null when nothing can be decoded.
 */
package jp.quatenex.line.android.sdk.auth.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * リソースイメージを読み込むクラスです。
 *
 */
public abstract class ResourceImage {

    public static Drawable loadDrawable(Context context, final String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // Declaring the source density, with inScaled set below, makes the decoder resize pixels
        // to inTargetDensity.
        options.inDensity = 240;
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        options.inScreenDensity = dm.densityDpi;
        options.inTargetDensity = options.inScreenDensity;
        options.inDither = true;
        options.inScaled = true;

        final ClassLoader loader = ResourceImage.class.getClassLoader();

        InputStream is = null;

        is = loader.getResourceAsStream(path);

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);

        try {
            if (is != null) {
                is.close();
            }
        } catch (final IOException e) {
            e.printStackTrace();
            // A failed close discards the bitmap that was already decoded and returns null.
            return null;
        }

        if (bitmap == null) {
            return null;
        }

        Drawable drawable = null;
        final byte[] chunk = bitmap.getNinePatchChunk();
        // Nine-patch images skip the extra scaling so their stretch regions stay aligned with the
        // chunk data.
        if (NinePatch.isNinePatchChunk(chunk)) {
            drawable = new NinePatchDrawable(bitmap, chunk, new Rect(), null);
        } else {
            // Stays 0 if the package lookup fails, which skips the extra scaling below.
            int targetVersion = 0;
            try {
                final PackageManager packageManager = context.getPackageManager();
                final String packageName = context.getPackageName();

                final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                targetVersion = applicationInfo.targetSdkVersion;
            } catch (final NameNotFoundException e) {
                // 取得に失敗した場合は targetSdkVersion が0のものとして処理を行う。
                e.printStackTrace();
            }
            if (targetVersion >= 4) {
                // targetのsdkが4以上の時のみ、スケールを行う。
                final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
                final float scale = scaledDensity;
                // Rounds to the nearest pixel; for example, width 100 with scaledDensity 1.5 gives
                // 150.5, truncated to 150.
                int width = (int) ((float) bitmap.getWidth() * scale + 0.5f);
                int height = (int) ((float) bitmap.getHeight() * scale + 0.5f);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

            }
            drawable = new BitmapDrawable(bitmap);

        }
        return drawable;
    }
}
