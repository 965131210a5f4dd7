/*
 * Binds one offer history row and toggles several views on three booleans. Each of the four
 * setters stores its value, sets its own dirty bit (0x1 showDiscount, 0x2 showBadge, 0x4 offer,
 * 0x8 showTag) and requests a rebind. executeBindings checks each bit together with the everything
 * bit 0x10, so one setter refreshes only its own views while invalidateAll refreshes all. The
 * offer supplies a reason, a title and two timestamps that are formatted into date texts,
 * including an expiration line. The layout has more than one root view, so it is mapped from a
 * View array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;
import app.ui.dimen.DateFormatter;

public class OfferHistoryItemBinding extends OfferHistoryItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView7;
    /**
     * A spacer whose visibility follows showDiscount: VISIBLE when true, GONE when false.
     */
    @NonNull
    private final android.view.View spacerBottom;

    // Dirty flags: 0x1 showDiscount, 0x2 showBadge, 0x4 offer, 0x8 showTag, 0x10 everything
    private long mDirtyFlags = -1L;

    public OfferHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several top-level views, so the bindings are mapped from all of them.
        // mapBindings with 9 yields indexes 0 to 8; indexes 7 and 8 are kept here and the rest go
        // to the superclass.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private OfferHistoryItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is passed as the binding's root, while setRootTag below records every root
        // view.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[0]
            );
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        this.originalPriceView.setTag(null);
        this.descriptionView.setTag(null);
        this.tagView.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.spacerBottom = (android.view.View) bindings[8];
        this.spacerBottom.setTag(null);
        setRootTag(roots);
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
                // 0x10 alone satisfies all four checks in executeBindings (0x11, 0x12, 0x14,
                // 0x18), so the next pass sets every text and visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 60, 49 and 65 are unboxed to boolean, so a null value for those ids throws
        // NullPointerException. Id 16 takes the offer, and any other id returns false.
        if (60 == variableId) {
            setShowDiscount((boolean) variable);
        }
        else if (49 == variableId) {
            setShowBadge((boolean) variable);
        }
        else if (16 == variableId) {
            setOffer((AuthenticUnitOffer) variable);
        }
        else if (65 == variableId) {
            setShowTag((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable AuthenticUnitOffer Offer) {
        // Only the offer's bit 0x4 is set, so the next pass rewrites the five texts and leaves the
        // visibilities untouched.
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setShowDiscount(boolean ShowDiscount) {
        this.showDiscount = ShowDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setShowTag(boolean ShowTag) {
        this.showTag = ShowTag;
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
            // The flags are copied and cleared under the lock. A setter that runs while this pass
            // is still executing flags a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDiscount = this.showDiscount;
        boolean showBadge = this.showBadge;
        AuthenticUnitOffer offer = this.offer;
        boolean showTag = this.showTag;
        String offerModelTitle = null;
        long offerModelCreatedAt = 0;
        long offerModelExpireAt = 0;
        java.lang.String androidStringLimitedMenuDescExpirationdateConverterDateToYmdAppAppOfferModelExpireAtEResourcesGetStringRStringDataformatYearMonthDay = null;
        int spacerBottomVisibility = 0;
        int spacerTopVisibility = 0;
        int discountViewAndroidVisibilityVisibleInt = 0;
        java.lang.String offerCreatedAtDateGroupText = null;
        java.lang.String offerModelReason = null;
        int tagViewAndroidVisibilityVisibleInt = 0;
        java.lang.String offerCreatedAtDateText = null;
        java.lang.String androidXresToStringOfferModelTitle = null;

        // For example showDiscount true gives spacerBottom VISIBLE and false gives GONE. The
        // branch runs only when bit 0x1 or 0x10 is set.
        if ((dirtyFlags & 0x11L) != 0) {
            // read showDiscount ? 256 : 128
            dirtyFlags |= ((showDiscount) ? 0x100L : 0x80L);


            // read showDiscount ? View.VISIBLE : View.GONE
            spacerBottomVisibility = ((showDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showBadge drives two views in opposite ways. With true, discountView is VISIBLE and
        // mboundView7 is GONE; with false, discountView is GONE and mboundView7 is VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            // read showBadge ? 1024 : 512
            dirtyFlags |= ((showBadge) ? 0x400L : 0x200L);
            // read showBadge ? 4096 : 2048
            dirtyFlags |= ((showBadge) ? 0x1000L : 0x800L);
            // read showBadge ? View.VISIBLE : View.GONE
            discountViewAndroidVisibilityVisibleInt = ((showBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read showBadge ? View.GONE : View.VISIBLE
            spacerTopVisibility = ((showBadge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null offer the title and reason stay null and both timestamps stay 0. The date
        // texts are still built by formatting 0 with each pattern, so the row never shows the
        // offer's own values in that case.
        if ((dirtyFlags & 0x14L) != 0) {
            // read offer.title
            if (offer != null) {
                offerModelTitle = offer.getTitle();
            }
            // read offer.reason
            if (offer != null) {
                offerModelReason = offer.getReason();
            }
            // read offer.createdAt
            if (offer != null) {
                offerModelCreatedAt = offer.getCreatedAt();
            }
            // read offer.expireAt
            if (offer != null) {
                offerModelExpireAt = offer.getExpireAt();
            }


            // format offer.createdAt with R.string.storage_limited_menu_history_item_date_format
            offerCreatedAtDateText = DateFormatter.format(offerModelCreatedAt, this.priceView.getResources().getString(R.string.storage_limited_menu_history_item_date_format));
            // format offer.createdAt with R.string.storage_limited_menu_history_item_date_group_format
            offerCreatedAtDateGroupText = DateFormatter.format(offerModelCreatedAt, this.discountView.getResources().getString(R.string.storage_limited_menu_history_item_date_group_format));
            // format offer.expireAt with R.string.dateformat_year_month_day
            androidStringLimitedMenuDescExpirationdateConverterDateToYmdAppAppOfferModelExpireAtEResourcesGetStringRStringDataformatYearMonthDay = DateFormatter.format(offerModelExpireAt, this.originalPriceView.getResources().getString(R.string.dateformat_year_month_day));
            // read R.string.limitedmenu_desc_expirationdate
            androidXresToStringOfferModelTitle = this.originalPriceView.getResources().getString(R.string.limitedmenu_desc_expirationdate, androidStringLimitedMenuDescExpirationdateConverterDateToYmdAppAppOfferModelExpireAtEResourcesGetStringRStringDataformatYearMonthDay);
        }
        // showTag true shows tagView and false hides it with GONE, which also frees its layout
        // space.
        if ((dirtyFlags & 0x18L) != 0) {
            // read showTag ? 64 : 32
            dirtyFlags |= ((showTag) ? 0x40L : 0x20L);


            // read showTag ? View.VISIBLE : View.GONE
            tagViewAndroidVisibilityVisibleInt = ((showTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // titleView shows the offer's reason and descriptionView its title; priceView,
            // discountView and originalPriceView show the three date-based texts.
            TextViewBindingAdapter.setText(this.titleView, offerModelReason);
            TextViewBindingAdapter.setText(this.priceView, offerCreatedAtDateText);
            TextViewBindingAdapter.setText(this.discountView, offerCreatedAtDateGroupText);
            TextViewBindingAdapter.setText(this.originalPriceView, androidXresToStringOfferModelTitle);
            TextViewBindingAdapter.setText(this.descriptionView, offerModelTitle);
        }
        // The view updates repeat the same masks as the computations above, so each view is
        // written only when its source bit or 0x10 is set.
        if ((dirtyFlags & 0x12L) != 0) {

            this.discountView.setVisibility(discountViewAndroidVisibilityVisibleInt);
            this.mboundView7.setVisibility(spacerTopVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.tagView.setVisibility(tagViewAndroidVisibilityVisibleInt);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // spacerBottom is written last but reads only showDiscount, so this order does not
            // affect the other views.
            this.spacerBottom.setVisibility(spacerBottomVisibility);
        }
    }

}
