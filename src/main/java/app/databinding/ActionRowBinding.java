/*
 * Base data-binding class for a row with an icon and two text views. It keeps references to the
 * three views and declares abstract setters for the title, subtitle, enabled state and click
 * listener, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected String mTitle;
    protected Boolean mEnabled;
    protected String mSubtitle;
    protected View.OnClickListener mClickListener;

    /**
     * The three views are stored exactly as given, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected ActionRowBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
