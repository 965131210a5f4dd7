/*
 * Abstract binding that carries a BannerUnitCard and a one-argument Kotlin function as bindable
 * variables, each changed through its abstract setter. The constructor only forwards its arguments
 * to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.BannerUnitCard;

public abstract class BannerUnitBinding extends ViewDataBinding {

    @Bindable
    protected BannerUnitCard mCard;
    @Bindable
    protected kotlin.jvm.functions.Function1 mAction;

    public abstract void setCard(@Nullable BannerUnitCard card);

    public abstract void setAction(@Nullable kotlin.jvm.functions.Function1 action);

    protected BannerUnitBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
