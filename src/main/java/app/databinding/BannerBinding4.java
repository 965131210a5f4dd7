/*
 * Declares a binding contract with a banner and a click callback as bindable variables and no view
 * fields. Storing and applying them is left to the abstract setters' implementations.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.model.remote.common.Banner;

public abstract class BannerBinding4 extends ViewDataBinding {
    /**
     * A raw one-argument Kotlin function, so its argument type is unchecked at compile time.
     */
    @Bindable
    protected Function1 mOnClick;
    @Bindable
    protected Banner mBanner;

    protected BannerBinding4(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBanner(@Nullable Banner Banner);
    public abstract void setOnClick(@Nullable Function1 OnClick);
}
