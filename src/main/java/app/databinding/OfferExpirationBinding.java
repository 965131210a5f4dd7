/*
 * Fills an offer row with a circle-cropped image, the offer name and an expiry line. setOffer
 * stores the offer, sets bit 0x1 and requests a rebind. executeBindings reads the name, image URL
 * and expiry time from the offer and writes all three views together whenever that bit or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;
import app.ui.dimen.DateFormatter;
import app.ui.dimen.ImageBinder;

public class OfferExpirationBinding extends OfferItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public OfferExpirationBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Four slots: the Guideline is slot 0, the icon slot 1, the name text slot 2 and the
        // expiry text slot 3; they are reordered below to match the parent's icon, guideline,
        // expiry, name parameters.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private OfferExpirationBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]
            , (Guideline) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.guideline.setTag(null);
        this.expirationText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setOffer((AuthenticItemOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(AuthenticItemOffer offer) {
        this.offer = offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long expireAt;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // expireAt is reset to 0 on every pass, so it never carries a value over from a
            // previous offer.
            expireAt = 0L;
            mDirtyFlags = 0;
        }
        AuthenticItemOffer offer = this.offer;
        long offerFlags = dirtyFlags & 0x3L;
        String offerName = null;
        String selriRoURL = null;
        String expirationLabel = null;
        com.bumptech.glide.request.RequestOptions imageOptions = null;

        if (offerFlags != 0) {
            imageOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            // With a null offer the name and URL stay null, which clears the name text and hands a
            // null URL to the image loader, while the expiry line is still built from time 0.
            if (offer != null) {
                expireAt = offer.getExpireAt();
                offerName = offer.getName();
                selriRoURL = offer.getSelriRoURL();
            }
            // The expiry time is first formatted with the year-month-day pattern from resources,
            // then inserted as the single argument of the expiry-date string.
            Object[] formatArgs = {DateFormatter.format(expireAt, this.expirationText.getResources().getString(R.string.dateformat_year_month_day))};
            expirationLabel = this.expirationText.getResources().getString(R.string.limitedmenu_desc_expirationdate, formatArgs);
        }

        // All three views share one test because they all depend on the single offer variable.
        if (offerFlags != 0) {
            ImageBinder.load(this.iconView, selriRoURL, imageOptions, 0);
            TextViewBindingAdapter.setText(this.expirationText, expirationLabel);
            TextViewBindingAdapter.setText(this.nameText, offerName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
