/*
 * Shows a banner unit as a tappable card with an image and a title. setUnitCard sets dirty bit
 * 0x1, setClickListener sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only what they cover: the
 * listener on the root layout for 0x2 or 0x4, and the image and title for 0x1 or 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dimen.ImageBinder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsBannerUnitCard;

/**
 * Binds a unit banner of authentic items: the banner image and title, with a click on the whole card.
 */
public class VhUnitAuthenticItemsBannerBinding extends AuthenticBannerUnitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public VhUnitAuthenticItemsBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout at index 0, the image at index 1 and the title
        // at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VhUnitAuthenticItemsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first bind attach the listener and fill the image and
        // title even if neither setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 16 takes the unit card and id 114 the click listener; other ids return false.
        if (16 == variableId) {
            setUnitCard((AuthenticItemsBannerUnitCard) variable);
        }
        else if (114 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitCard(@Nullable AuthenticItemsBannerUnitCard mUnitCard) {
        this.mUnitCard = mUnitCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemsBannerUnitCard unitCard = mUnitCard;
        View.OnClickListener clickListener = mClickListener;
        String unitCardTitle = null;
        String unitCardBannerImageUrl = null;
        // 0x5 is the card bit plus the full-refresh bit. For example, if only setClickListener
        // ran, the flags are 0x2 and 0x2 & 0x5 = 0, so the card is not read and the image and
        // title stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            if (unitCard != null) {
                unitCardTitle = unitCard.getTitle();
                unitCardBannerImageUrl = unitCard.getBannerImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the whole root layout, and a null listener is passed on as it
            // is.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null card leaves both the image url and the title null.
            ImageBinder.load(this.mboundView1, unitCardBannerImageUrl, null, 0);
            TextViewBindingAdapter.setText(this.mboundView2, unitCardTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): mUnitCard
        flag 1 (0x2L): mClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
