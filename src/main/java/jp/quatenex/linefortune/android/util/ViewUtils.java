/*
 * Static view helpers built on screen metrics that are read once from LFApplication's resources
 * when the class first loads. They cover dp-to-pixel conversion, a width scale against a 320-pixel
 * baseline, on-screen positions, text ellipsizing by pixel width, alpha that works before API 11,
 * Volley image loading sized from an LFImage, and a rounded translucent background. The metrics
 * are captured once and no method changes them, so later display changes such as rotation are not
 * reflected.
 */
package jp.quatenex.linefortune.android.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFImage;

public class ViewUtils {

    private static Typeface typeface = null;

    private static float density;

    private static int screenWidth;

    private static int screenHeight;

    private static float sizeScale;

    static {
        Resources resources = LFApplication.getInstance().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Width relative to a layout 320 pixels wide: a 720-pixel screen gives 2.25.
        sizeScale = (float) screenWidth / 320;

    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating so that positive values round to the nearest pixel: density
        // 1.5 and 15dp give 22.5, which becomes 23.
        int px = (int) (density * dp + 0.5f);
        return px;
    }

    public static float getSizeScale() {
        return sizeScale;
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect rectgle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        return rectgle.top;
    }

    public static int getViewScreenY(View target) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        return location[1];
    }

    public static String ellipsizeText(String text, TextPaint paint, int ellipsizedWidth,
            int startPoint) {
        String ellipsizedText = text;
        int length = text.length();
        // Measures growing prefixes, starting at startPoint + 1 chars, and stops at the first one
        // wider than ellipsizedWidth, keeping the i chars before it plus "…": if "abc" fits and
        // "abcd" does not, the result is "abc…". A startPoint at or past the end returns the text
        // unchanged.
        for (int i = startPoint; i < length; i++) {
            if ((int) Layout.getDesiredWidth(ellipsizedText, 0, i + 1, paint) > ellipsizedWidth) {
                ellipsizedText = ellipsizedText.substring(0, i) + "…";
                break;
            }
        }

        return ellipsizedText;
    }

    public static void setViewAlpha(View view, float alpha) {
        // View.setAlpha exists from API 11 on; older releases get a zero-length AlphaAnimation
        // whose fillAfter holds the alpha after it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation anim = new AlphaAnimation(alpha, alpha);
            anim.setDuration(0);
            anim.setFillAfter(true);
            view.startAnimation(anim);
        }
    }

    public static void loadImageInto(final ImageView view, LFImage lfImage, ImageLoader imageLoader) {
        // The image size is halved and then treated as dp: width 200 on a density-2 screen gives
        // 100dp, which is 200 pixels. These pixel sizes also cap the size Volley decodes to.
        int width = ViewUtils.dpToPx(lfImage.width / 2);
        int height = ViewUtils.dpToPx(lfImage.height / 2);
        imageLoader.get(lfImage.url, new com.android.volley.toolbox.ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                // Volley can call onResponse at once with no bitmap while the request is still
                // pending, so only a real bitmap is set. Errors leave the view as it was.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }

        }, width, height);
        // Sets the size on the existing layout params without requesting layout, so the view must
        // already have LayoutParams, and the size takes effect at the next layout pass.
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
    }

    public static void setMaxWidthWithMargin(TextView textView, float margin) {
        // margin is the total horizontal space in dp: a 720-pixel screen, density 2 and a margin
        // of 30 give a maximum of 660 pixels.
        int marginPx = dpToPx(margin);
        textView.setMaxWidth(ViewUtils.getScreenWidth() - marginPx);
    }

    public static Drawable createRoundedBackground(float radius) {
        // All three stops are the same colour, so the linear gradient draws a flat translucent
        // fill; radius is in pixels.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0x22000000, 0x22000000, 0x22000000});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
