package jp.quatenex.linefortune.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user sees: the job tests' check that a text or control they read or tap is on the screen
 * (shown, with a size, inside its window, its text with a size, readable on its background and not cut
 * off, not under another view or another text), and a picture of a screen as the start saves it.
 */
public final class OnScreen {
    private OnScreen() { }

    /** Fails unless a user sees the view; returns it. */
    public static <V extends View> V seen(V view) {
        String problem = problem(view);
        if (problem != null) throw new AssertionError(describe(view) + ": " + problem);
        return view;
    }

    /**
     * Taps the view as a finger does: it must be seen first, then a touch down and up is dispatched to its window
     * at the centre of the view's visible part, so the views that take a touch first (a parent that intercepts it,
     * a view on top) get it as they would.
     */
    public static void tap(View view) {
        Rect visible = new Rect();
        seen(view).getGlobalVisibleRect(visible);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, visible.exactCenterX(), visible.exactCenterY(), 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            try {
                root.dispatchTouchEvent(event);
            } finally {
                event.recycle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Why a user doesn't see the view, or null when they do. */
    public static String problem(View view) {
        if (!view.isShown()) return "not shown";
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return "no size (" + view.getWidth() + "x" + view.getHeight() + ")";
        View root = view.getRootView();
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || visible.isEmpty()) return "outside the window";
        if (!new Rect(0, 0, root.getWidth(), root.getHeight()).contains(visible)) return "outside the window " + visible;
        Rect region = visible;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText() == null || text.getText().toString().trim().isEmpty()) return "no text";
            if (text.getTextSize() <= 0) return "text with no size";
            Layout layout = text.getLayout();
            if (layout != null && layout.getHeight() > text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom() + 2
                    && text.getMaxLines() == Integer.MAX_VALUE && text.getEllipsize() == null) {
                return "text cut off (" + layout.getHeight() + " px of text in " + text.getHeight() + " px)";
            }
            int background = backgroundBehind(view);
            int color = text.getCurrentTextColor();
            if (Color.alpha(color) == 0) return "transparent text";
            if (background != Color.TRANSPARENT && contrast(color, background) < 3.0) {
                return String.format("text hard to read (contrast %.1f on #%08X)", contrast(color, background), background);
            }
            region = ink(text);
            if (region.isEmpty() || !visible.intersect(region)) return "text outside what is visible";
            region = new Rect(visible);
        } else if (view.isClickable() && !(view instanceof ViewGroup) && !(view instanceof ImageView) && view.getBackground() == null) {
            return "control with nothing drawn";
        }
        List<View> order = new ArrayList<>();
        drawOrder(root, order);
        int index = order.indexOf(view);
        for (int i = 0; i < order.size(); i++) {
            View other = order.get(i);
            if (other == view || related(view, other) || !other.isShown() || other.getAlpha() == 0f) continue;
            boolean text = other instanceof TextView && ((TextView) other).getText() != null && ((TextView) other).getText().length() > 0;
            Rect otherRegion = new Rect();
            if (text && view instanceof TextView) {
                // texts on each other can't be read, whichever is drawn last
                otherRegion = ink((TextView) other);
                if (i < index && hidden(order, i, index, otherRegion)) continue; // under an opaque view drawn before this one
            } else if (i > index && opaque(other, text)) {
                if (!other.getGlobalVisibleRect(otherRegion)) continue; // scrolled out of view: covers nothing
            } else {
                continue;
            }
            Rect overlap = new Rect(region);
            if (overlap.intersect(otherRegion) && overlap.width() > 2 && overlap.height() > 2) {
                return "under " + describe(other) + " " + otherRegion + " (own " + region + ")";
            }
        }
        return null;
    }

    /** Saves a picture of the activity's screen as target/screens/[name].png (as StartMain saves the start screen). */
    public static File picture(Activity activity, String name) {
        return picture(activity.getWindow().getDecorView(), name);
    }

    /** Saves a picture of the dialog's window as target/screens/[name].png. */
    public static File picture(Dialog dialog, String name) {
        return picture(dialog.getWindow().getDecorView(), name);
    }

    private static File picture(View decor, String name) {
        int w = decor.getWidth() > 0 ? decor.getWidth() : 411, h = decor.getHeight() > 0 ? decor.getHeight() : 891;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The part of the window that a TextView's text covers. */
    private static Rect ink(TextView text) {
        Rect box = new Rect();
        Layout layout = text.getLayout();
        if (layout == null || text.getText().length() == 0) return box;
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int left = at[0] + text.getTotalPaddingLeft() - text.getScrollX(), top = at[1] + text.getTotalPaddingTop() - text.getScrollY();
        float minX = Float.MAX_VALUE, maxX = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            minX = Math.min(minX, layout.getLineLeft(line));
            maxX = Math.max(maxX, layout.getLineRight(line));
        }
        box.set(left + (int) minX, top, left + (int) Math.ceil(maxX), top + layout.getHeight());
        Rect shown = new Rect();
        if (!text.getGlobalVisibleRect(shown) || !box.intersect(shown)) box.setEmpty();
        return box;
    }

    private static boolean opaque(View other, boolean text) {
        if (text) return true;
        if (other instanceof ImageView && ((ImageView) other).getDrawable() != null) return true;
        Drawable background = other.getBackground();
        if (background == null) return false;
        return !(background instanceof ColorDrawable) || Color.alpha(((ColorDrawable) background).getColor()) > 0;
    }

    /** The colour drawn behind the view: its own or its nearest ancestor's plain background. */
    private static int backgroundBehind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            if (d instanceof android.graphics.drawable.DrawableContainer) d = d.getCurrent(); // a state list: the state shown
            Integer color = null;
            if (d instanceof ColorDrawable) color = ((ColorDrawable) d).getColor();
            else if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                color = ((GradientDrawable) d).getColor().getColorForState(v.getDrawableState(), Color.TRANSPARENT);
            }
            if (color != null && Color.alpha(color) > 128) return color;
        }
        return Color.TRANSPARENT;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** Whether a shown opaque view drawn between positions from and to covers the whole region. */
    private static boolean hidden(List<View> order, int from, int to, Rect region) {
        for (int j = from + 1; j < to; j++) {
            View v = order.get(j);
            Rect r = new Rect();
            if (v.isShown() && v.getAlpha() != 0f && opaque(v, false) && v.getGlobalVisibleRect(r) && r.contains(region)) return true;
        }
        return false;
    }

    private static boolean related(View a, View b) {
        return ancestor(a, b) || ancestor(b, a);
    }

    private static boolean ancestor(View of, View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == of) return true;
        return false;
    }

    /** Views in the order they are drawn: each group, then its children by z, then by index. */
    private static void drawOrder(View v, List<View> out) {
        out.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) v;
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        children.sort((x, y) -> Float.compare(x.getZ(), y.getZ()));
        for (View child : children) drawOrder(child, out);
    }

    private static String describe(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "@" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }
}
