/*
 * Fills an offer row from an AuthenticItemOffer: a circle-cropped image from the offer's URL, the
 * offer name, and an expiration label built from its expiry timestamp. setOffer marks bit 0x1 and
 * schedules a rebind, invalidateAll marks 0x2, the all bit, and executeBindings redraws every view
 * when either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dimen.DateFormatter;
import app.ui.dimen.ImageBinder;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

/**
 * Binds a limited-menu offer row: the expert's icon, the offer name and its expiration date.
 */
public class ItemOfferBinding extends OfferItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0 and the four views in 1 to 4, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Guideline) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.guideline.setTag(null);
        this.expirationText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 16; other ids return false and leave the binding unchanged.
        if (16 == variableId) {
            setOffer((AuthenticItemOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable AuthenticItemOffer offer) {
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
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a setOffer made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemOffer offer = this.offer;
        String offerName = null;
        String offerSelriRoURL = null;
        String expirationLabel = null;
        long expireAt = 0L;
        // A null offer still yields a label: expireAt stays 0 and is formatted like any timestamp,
        // while the name and URL stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (offer != null) {
                expireAt = offer.getExpireAt();
                offerName = offer.getName();
                offerSelriRoURL = offer.getSelriRoURL();
            }
            // The date pattern and the label template both come from string resources; the
            // formatted date is the template's only argument.
            expirationLabel = this.expirationText.getResources().getString(R.string.limitedmenu_desc_expirationdate,
                DateFormatter.format(expireAt, this.expirationText.getResources().getString(R.string.dateformat_year_month_day)));
            // Loaded with Glide's circle-crop transform; a null URL is handed to ImageBinder as
            // is.
            ImageBinder.load(this.iconView, offerSelriRoURL, RequestOptions.circleCropTransform(), 0);
            TextViewBindingAdapter.setText(this.expirationText, expirationLabel);
            TextViewBindingAdapter.setText(this.nameText, offerName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
