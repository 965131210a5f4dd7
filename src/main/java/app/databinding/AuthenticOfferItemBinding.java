/*
 * Declares the views of one offer row and the variables that drive it: the offer and three boolean
 * switches for its badge, coupon and discount. A subclass passes the views to the constructor and
 * implements the four setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

public abstract class AuthenticOfferItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView priceText;
    /**
     * This root field is the ConstraintLayout passed as the fourth argument, held apart from
     * rootView, which goes to the base class as the binding's root view.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    /**
     * Primitive flags start as false and cannot hold null.
     */
    protected boolean mHasBadge;
    protected boolean mHasCoupon;
    protected boolean mHasDiscount;
    protected AuthenticItemOffer mOffer;

    protected AuthenticOfferItemBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, TextView titleText, TextView priceText, TextView discountText, TextView badgeText, TextView couponText, TextView descText) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.couponText = couponText;
        this.descText = descText;
    }

    public abstract void setHasBadge(boolean hasBadge);

    public abstract void setHasCoupon(boolean hasCoupon);

    public abstract void setHasDiscount(boolean hasDiscount);

    public abstract void setOffer(@Nullable AuthenticItemOffer offer);
}
