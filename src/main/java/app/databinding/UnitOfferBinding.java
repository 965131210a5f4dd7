/*
 * Binds one AuthenticUnitOffer to a layout with several roots: a circular profile image list, a
 * title and a formatted expiration line. setUnitOffer records bit 0x1 and requests a rebind.
 * executeBindings reads the offer's title, expiry time and image URLs and pushes them into the
 * views when that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.DateFormatter;
import app.ui.dimen.ImageBinder;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.request.RequestOptions;
import resources.ContextResources;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;

public class UnitOfferBinding extends AuthenticUnitOfferBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public UnitOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps 4 views across all roots. Slot 0 is the guideline, which is cleared of its tag but
        // never updated by executeBindings.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private UnitOfferBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[1]
                , (Guideline) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.selriRoImage.setTag(null);
        this.guideline.setTag(null);
        this.expirationView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means a full rebind, and 0x1 marks a newly set offer. Mask 0x3 below reacts to
            // either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is the only variable. Any other id returns false.
        if (16 == variableId) {
            setUnitOffer((AuthenticUnitOffer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnitOffer(@Nullable AuthenticUnitOffer UnitOffer) {
        this.mUnitOffer = UnitOffer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long expireAt;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With a null offer, expireAt stays 0, the title and URL list stay null, and the
            // expiration line is still built from 0.
            expireAt = 0L;
            mDirtyFlags = 0;
        }
        AuthenticUnitOffer unitOffer = this.mUnitOffer;
        long unitOfferFlags = dirtyFlags & 0x3L;
        String title = null;
        List<String> selriRoURLs = null;
        RequestOptions appConfig;
        String expirationText;

        if (unitOfferFlags != 0) {
            // Circle crop is handed to ImageBinder as the request options for the profile images.
            appConfig = RequestOptions.circleCropTransform();
            if (unitOffer != null) {
                title = unitOffer.getTitle();
                expireAt = unitOffer.getExpireAt();
                selriRoURLs = unitOffer.getSelriRoURLs();
            }
            // Built in two steps: the timestamp is formatted with the dateformat_year_month_day
            // pattern, and that text then fills the placeholder of
            // limitedmenu_desc_expirationdate. Both strings come from the expiration view's
            // resources.
            Object[] args = {DateFormatter.format(expireAt, this.expirationView.getResources().getString(R.string.dateformat_year_month_day))};
            expirationText = this.expirationView.getResources().getString(R.string.limitedmenu_desc_expirationdate, args);
        }
        else {
            expirationText = null;
            title = null;
            appConfig = null;
        }

        if (unitOfferFlags != 0) {
            ImageView profileImage = this.selriRoImage;
            // The default rectangular profile drawable is passed along with the URLs and options.
            ImageBinder.setProfileImages(profileImage, selriRoURLs, appConfig, ContextResources.getDrawable(profileImage.getContext(), R.drawable.ic_img_profile_default_rect));
            TextViewBindingAdapter.setText(this.expirationView, expirationText);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
