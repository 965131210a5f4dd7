package app.databinding;

import android.view.View;

/**
 * One offer plus three boolean flags, each with its own setter.
 */
public abstract class AuthenticOfferBinding extends androidx.databinding.ViewDataBinding {

    protected jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer offer;
    protected boolean firstFlag;
    protected boolean secondFlag;
    protected boolean thirdFlag;


    protected AuthenticOfferBinding(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setOffer(jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer offer);

    public abstract void setFirstFlag(boolean firstFlag);

    public abstract void setSecondFlag(boolean secondFlag);

    public abstract void setThirdFlag(boolean thirdFlag);

}
