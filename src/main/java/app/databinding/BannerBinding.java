/*
 * Abstract binding that carries a Banner and a one-argument Kotlin function as bindable variables,
 * each changed through its abstract setter. The constructor only forwards its arguments to
 * ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.common.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    @Bindable
    protected Banner mBanner;
    @Bindable
    protected kotlin.jvm.functions.Function1 mAction;

    public abstract void setBanner(@Nullable Banner banner);

    public abstract void setAction(@Nullable kotlin.jvm.functions.Function1 action);

    protected BannerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
