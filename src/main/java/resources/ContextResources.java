package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Drawable lookup used by the generated bindings; resolves vector and themed drawables through AppCompat. */
public final class ContextResources {
    private ContextResources() {}

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
