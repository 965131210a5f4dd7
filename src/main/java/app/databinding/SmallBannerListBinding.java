/*
 * Abstract binding that carries a list of SmallBanner items and a LifecycleOwner as bindable
 * variables, each changed through its abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.quatenex.linefortune.android.model.remote.common.SmallBanner;

public abstract class SmallBannerListBinding extends ViewDataBinding {

    @Bindable
    protected List<SmallBanner> mBanners;
    @Bindable
    protected androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    public abstract void setBanners(@Nullable List<SmallBanner> banners);

    /**
     * Redeclares ViewDataBinding's concrete setLifecycleOwner as abstract, so every concrete
     * subclass must supply its own version.
     */
    public abstract void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);

    protected SmallBannerListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
