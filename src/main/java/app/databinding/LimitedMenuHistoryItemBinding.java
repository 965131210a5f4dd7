/*
 * Binds an offer record and three booleans to a history row with a title, two date texts, an
 * expiration text, a name text, a description text and two spacers. Each setter stores its value,
 * sets one dirty bit and schedules a rebind. executeBindings turns the offer into formatted date
 * strings and the booleans into VISIBLE or GONE for four views. Each boolean has its own bit and
 * mask, so a change touches only the views that depend on it, while the offer's bit rebinds all
 * five texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.DateFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;

public class LimitedMenuHistoryItemBinding extends AuthenticOfferItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private final android.view.View mSpacerTop;
    private final android.view.View mSpacerBottom;
    /**
     * Bits: 0x1 from setHasBadge, 0x2 from setHasDiscount, 0x4 offer, 0x8 from setHasCoupon, 0x10
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * Nine slots: seven views are passed to the parent, and two spacers at slots 7 and 8 are kept
     * here.
     */
    public LimitedMenuHistoryItemBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 9, sIncludes, sViewsWithIds));
    }
    private LimitedMenuHistoryItemBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[0]
            );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.badgeText.setTag(null);
        this.couponText.setTag(null);
        this.descText.setTag(null);
        this.mSpacerTop = (android.view.View) bindings[7];
        this.mSpacerTop.setTag(null);
        this.mSpacerBottom = (android.view.View) bindings[8];
        this.mSpacerBottom.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 60, 49, 16 and 65 reach the four setters; other ids return false, and a null for a
        // boolean id throws when unboxed.
        if (60 == variableId) {
            setHasBadge((boolean) variable);
        }
        else if (49 == variableId) {
            setHasDiscount((boolean) variable);
        }
        else if (16 == variableId) {
            setOffer((jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer) variable);
        }
        else if (65 == variableId) {
            setHasCoupon((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHasDiscount(boolean HasDiscount) {
        // The value is stored in mHasBadge, which executeBindings reads as hasBadge under mask
        // 0x12 to show discountText and hide the top spacer.
        this.mHasBadge = HasDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setHasBadge(boolean HasBadge) {
        // The value is stored in mHasCoupon, which executeBindings reads as hasCoupon under mask
        // 0x11 to drive the bottom spacer.
        this.mHasCoupon = HasBadge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setHasCoupon(boolean HasCoupon) {
        // The value is stored in mHasDiscount, which executeBindings reads as hasDiscount under
        // mask 0x18 to drive descText.
        this.mHasDiscount = HasCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int descTextVisibility = 0;
        java.lang.String priceTextAndroidStringsStorageLimitedMenuHistoryItemDateFormat = null;
        java.lang.String discountTextAndroidStringsStorageLimitedMenuHistoryItemDateGroupFormat = null;
        boolean hasCoupon = this.mHasCoupon;
        boolean hasBadge = this.mHasBadge;
        int discountTextVisibility = 0;
        int spacerTopVisibility = 0;
        jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer offer = this.mOffer;
        java.lang.String badgeTextAndroidStringsLimitedmenuDescExpirationdate = null;
        int spacerBottomVisibility = 0;
        java.lang.String offerReason = null;
        boolean hasDiscount = this.mHasDiscount;
        long offerCreatedAt = 0;
        java.lang.String offerItemName = null;


        if ((dirtyFlags & 0x11L) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasCoupon) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // The bottom spacer shows only when hasCoupon is true. Example: setHasBadge(false)
            // sets bit 0x1 and stores false in mHasCoupon, so the spacer becomes GONE.
            spacerBottomVisibility = hasCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    if (hasDiscount) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // descText is VISIBLE only when hasDiscount is true, and GONE otherwise.
            descTextVisibility = hasDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {
                    if (hasBadge) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
            discountTextVisibility = hasBadge ? android.view.View.VISIBLE : android.view.View.GONE;
            // The top spacer always takes the opposite visibility to discountText, so exactly one
            // of the two is shown.
            spacerTopVisibility = hasBadge ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Runs on an offer change or a full refresh. A null offer leaves both timestamps at 0 and
        // the reason and name null, and the zero timestamps are still formatted.
        if ((dirtyFlags & 0x14L) != 0) {
            long offerExpireAt = 0;

            if (offer != null) {
                // read offer.reason
                offerReason = offer.getReason();
                // read offer.createdAt
                offerCreatedAt = offer.getCreatedAt();
                // read offer.expireAt
                offerExpireAt = offer.getExpireAt();
                // read offer.name
                offerItemName = offer.getName();
            }

            // The creation time is formatted twice, with two different pattern resources, for the
            // two date texts.
            priceTextAndroidStringsStorageLimitedMenuHistoryItemDateFormat = DateFormatter.format(offerCreatedAt, priceText.getResources().getString(R.string.storage_limited_menu_history_item_date_format));
            discountTextAndroidStringsStorageLimitedMenuHistoryItemDateGroupFormat = DateFormatter.format(offerCreatedAt, discountText.getResources().getString(R.string.storage_limited_menu_history_item_date_group_format));

            java.lang.String badgeTextAndroidStringsDateformatYearMonthDay = badgeText.getResources().getString(R.string.dateformat_year_month_day);
            // The expiry time is formatted with the dateformat_year_month_day pattern and inserted
            // as the argument of the expiration template.
            badgeTextAndroidStringsLimitedmenuDescExpirationdate = badgeText.getResources().getString(R.string.limitedmenu_desc_expirationdate,
                    DateFormatter.format(offerExpireAt, badgeTextAndroidStringsDateformatYearMonthDay));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, offerReason);
            TextViewBindingAdapter.setText(this.priceText, priceTextAndroidStringsStorageLimitedMenuHistoryItemDateFormat);
            TextViewBindingAdapter.setText(this.discountText, discountTextAndroidStringsStorageLimitedMenuHistoryItemDateGroupFormat);
            TextViewBindingAdapter.setText(this.badgeText, badgeTextAndroidStringsLimitedmenuDescExpirationdate);
            TextViewBindingAdapter.setText(this.couponText, offerItemName);
        }
        // Each visibility write uses the same mask as its computation above, so a view is touched
        // only when its boolean bit or a full refresh is in the snapshot.
        if ((dirtyFlags & 0x12L) != 0) {
            this.discountText.setVisibility(discountTextVisibility);
            this.mSpacerTop.setVisibility(spacerTopVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.descText.setVisibility(descTextVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mSpacerBottom.setVisibility(spacerBottomVisibility);
        }
    }
}
