/*
 * Declares a binding with no view fields, only a banner and a click callback as variables, which a
 * subclass sets through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.common.Banner;

public abstract class BannerItemBinding extends ViewDataBinding {
    /**
     * A raw one-argument Kotlin function, so its argument type is not checked here.
     */
    protected kotlin.jvm.functions.Function1 mOnClick;
    protected Banner mBanner;

    protected BannerItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setBanner(@Nullable Banner banner);

    public abstract void setOnClick(@Nullable kotlin.jvm.functions.Function1 onClick);
}
