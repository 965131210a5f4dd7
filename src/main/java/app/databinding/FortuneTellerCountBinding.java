/*
 * Binds a single Integer badge count into a localized count label on a layout with two root views.
 * setBadgeCount stores the value, marks bit 0x1 and requests a rebind. executeBindings formats the
 * string resource with the count whenever that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.R;

public class FortuneTellerCountBinding extends BadgeCountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView countView;

    public FortuneTellerCountBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Maps the roots into two slots: slot 0 goes to the parent as countText, and slot 1 is
        // kept here as countView, the only view that receives text.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private FortuneTellerCountBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[0]
            );
        this.countText.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);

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
        // Only id 13 is accepted; any other id returns false, and a non-Integer value throws at
        // the cast.
        if (13 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.mBadgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the lock lets a count set during this pass queue another
            // pass.
            mDirtyFlags = 0;
        }
        Integer badgeCount = this.mBadgeCount;
        long badgeCountFlags = dirtyFlags & 0x3L;
        // The label is formatted from countView's resources with badgeCount as the format
        // argument, and only when a refresh is due; otherwise it stays null, and it is never
        // applied because the same test guards setText.
        String countLabel = badgeCountFlags != 0
                ? this.countView.getResources().getString(R.string.favoritelist_subtitle_fortunetellercount, badgeCount)
                : null;

        if (badgeCountFlags != 0) {
            TextViewBindingAdapter.setText(this.countView, countLabel);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
