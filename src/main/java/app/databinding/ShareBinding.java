/*
 * Abstract binding for share controls. It stores a share icon, a copy icon, a menu icon and a
 * label, holds a ShareHandler variable set through setHandler, and exposes that handler again
 * through getHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import welreno.ShareHandler;

public abstract class ShareBinding extends ViewDataBinding {

    @Nullable
    public final ImageView shareIcon;
    @NonNull
    public final ImageView copyIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final TextView shareLabel;
    @Bindable
    protected ShareHandler mHandler;

    public abstract void setHandler(@Nullable ShareHandler handler);

    protected ShareBinding(Object bindingComponent, View root, int localFieldCount, ImageView shareIcon2, ImageView copyIcon2, AppCompatImageView menuIcon2, TextView shareLabel2) {
        super(bindingComponent, root, localFieldCount);
        this.shareIcon = shareIcon2;
        this.copyIcon = copyIcon2;
        this.menuIcon = menuIcon2;
        this.shareLabel = shareLabel2;
    }

    /**
     * Returns the current mHandler, which is null until something assigns it.
     */
    @Nullable
    public ShareHandler getHandler() {
        return this.mHandler;
    }
}
