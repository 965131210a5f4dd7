/*
 * Abstract binding base carrying a banner and a raw click callback; subclasses implement both
 * setters, and nothing here reads the fields back.
 */
package app.databinding;

import android.view.View;

public abstract class BannerBinding3 extends androidx.databinding.ViewDataBinding {

    protected jp.quatenex.linefortune.android.model.remote.common.Banner banner;
    /**
     * Raw Function1, so no argument type is checked at compile time.
     */
    protected kotlin.jvm.functions.Function1 clickListener;


    protected BannerBinding3(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setBanner(jp.quatenex.linefortune.android.model.remote.common.Banner banner);

    public abstract void setClickListener(kotlin.jvm.functions.Function1 clickListener);

}
