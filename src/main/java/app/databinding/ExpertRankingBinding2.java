/*
 * Binds an AuthenticExpert to a ranking row with four parts: rank text whose colour depends on
 * whether the rank is 1, a circle-cropped avatar, a "new" badge image, and the expert's name.
 * setExpert sets bit 1 and invalidateAll sets bit 2. When either bit is set, executeBindings
 * recomputes every value and writes all four views in one block; no view is updated on its own.
 * The row's text views and badge come from the bindings array, and the avatar is held by the
 * superclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import resources.ContextResources;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class ExpertRankingBinding2 extends ExpertImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ExpertRankingBinding2(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ExpertRankingBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The avatar is bindings[1] and is stored by the superclass; the 0 means no fields are
        // observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root[0], 0, (ImageView) bindings[1]);
        this.avatarImage.setTag(null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full invalidation; the mask 3 in executeBindings covers it together
            // with the expert bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setExpert((AuthenticExpert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpert(@Nullable AuthenticExpert Expert) {
        this.mExpert = Expert;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AuthenticExpert expert = this.mExpert;
        int androidxDatabindingViewDataBindingSafeUnboxMExpertGetRankingCompareToInteger0 = 0;
        Integer androidxDatabindingViewDataBindingSafeUnboxMExpertGetRanking = null;
        RequestOptions appConfig1Default = null;
        boolean boundView3GetColorFromResourceMExpertGetRankingCompareToInteger0MboundView3EqualsJavaLangBooleanTrueMboundView30 = false;
        Drawable mExpertGetNewMboundView2ImageContextResourcesGetDrawableLambdaLibBoundViewsAppBindingLibR_boundView2_mthref_0_7 = null;
        String stringValueOf = null;
        String mExpertGetExpertName = null;
        boolean mExpertGetNew = false;
        String mExpertGetSelriRoURL = null;
        String mExpertGetExpertNameMExpertGetSelriRoURL = null;
        String mExpertGetRankingToString = null;
        // After masking, dirtyFlags is nonzero only when the expert bit or the full bit was set.
        dirtyFlags = dirtyFlags & 3L;
        if (dirtyFlags != 0L) {
            // Gives the avatar a circular crop.
            appConfig1Default = RequestOptions.circleCropTransform();
            // A null expert leaves ranking, name and URL null and the new flag false.
            if (expert != null) {
                androidxDatabindingViewDataBindingSafeUnboxMExpertGetRanking = expert.getRanking();
                mExpertGetExpertName = expert.getExpertName();
                mExpertGetSelriRoURL = expert.getSelriRoURL();
                mExpertGetNew = expert.getNew();
            }
            if (dirtyFlags != 0L) {
                dirtyFlags |= mExpertGetNew ? 32L : 16L;
                mExpertGetExpertNameMExpertGetSelriRoURL = mExpertGetExpertName;
            }
            // safeUnbox turns a null ranking into 0, so the colour test below still gets a number.
            androidxDatabindingViewDataBindingSafeUnboxMExpertGetRankingCompareToInteger0 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxMExpertGetRanking);
            // The badge drawable is loaded only for new experts; null clears the image.
            mExpertGetNewMboundView2ImageContextResourcesGetDrawableLambdaLibBoundViewsAppBindingLibR_boundView2_mthref_0_7 = mExpertGetNew ? ContextResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_new_avatar) : null;
            if (androidxDatabindingViewDataBindingSafeUnboxMExpertGetRanking != null) {
                // The text stays null when the ranking is null, rather than showing "0".
                mExpertGetRankingToString = androidxDatabindingViewDataBindingSafeUnboxMExpertGetRanking.toString();
            }
            // e.g. ranking 1 gives true and purpleish_blue; ranking 2, or a null ranking unboxed
            // to 0, gives monoGray3.
            boundView3GetColorFromResourceMExpertGetRankingCompareToInteger0MboundView3EqualsJavaLangBooleanTrueMboundView30 = androidxDatabindingViewDataBindingSafeUnboxMExpertGetRankingCompareToInteger0 == 1;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= boundView3GetColorFromResourceMExpertGetRankingCompareToInteger0MboundView3EqualsJavaLangBooleanTrueMboundView30 ? 8L : 4L;
            }
            stringValueOf = mExpertGetRankingToString;
            // The int that held the unboxed ranking is reused here for the resolved colour.
            androidxDatabindingViewDataBindingSafeUnboxMExpertGetRankingCompareToInteger0 = ViewDataBinding.getColorFromResource(this.mboundView0, boundView3GetColorFromResourceMExpertGetRankingCompareToInteger0MboundView3EqualsJavaLangBooleanTrueMboundView30 ? R.color.purpleish_blue : R.color.monoGray3);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Loads the avatar URL with the circle-crop options and 0 as the last argument.
            ImageBinder.loadImage(this.avatarImage, mExpertGetSelriRoURL, appConfig1Default, 0);
            TextViewBindingAdapter.setText(this.mboundView0, stringValueOf);
            this.mboundView0.setTextColor(androidxDatabindingViewDataBindingSafeUnboxMExpertGetRankingCompareToInteger0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mExpertGetNewMboundView2ImageContextResourcesGetDrawableLambdaLibBoundViewsAppBindingLibR_boundView2_mthref_0_7);
            // The name view gets the expert name, which was copied into this variable above.
            TextViewBindingAdapter.setText(this.mboundView3, mExpertGetExpertNameMExpertGetSelriRoURL);
        }
    }
}
