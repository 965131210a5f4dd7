/*
 * Declares the binding contract for a banner unit view, with a banner unit card and a click
 * listener as bindable variables. How each abstract setter stores its value and applies it to
 * views is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsBannerUnitCard;

public abstract class AuthenticBannerUnitBinding extends ViewDataBinding {
    /**
     * Both variables are null until a value is assigned.
     */
    @Bindable
    protected AuthenticItemsBannerUnitCard mUnitCard;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected AuthenticBannerUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setUnitCard(@Nullable AuthenticItemsBannerUnitCard UnitCard);
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
