/*
 * Abstract base for an offer row bound to an AuthenticItemOffer. It holds final references to an
 * icon, a guideline, and title and price text views, and leaves setOffer to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

public abstract class OfferItemBinding2 extends ViewDataBinding {

    @Bindable
    protected AuthenticItemOffer mOffer;

    public abstract void setOffer(@Nullable AuthenticItemOffer offer);


    /**
     * The root and local field count go to the base class; the four views are stored unchanged in
     * their same-named fields.
     */
    protected OfferItemBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , Guideline guideline
        , TextView titleText
        , TextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.guideline = guideline;
        this.titleText = titleText;
        this.priceText = priceText;
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

}
