/*
 * Binds a category tab. setTabInfo stores the tab info and marks bit 0x1, and executeBindings
 * writes the category name into the label and shows the indicator view only when hasNew is true.
 * Bit 0x2 is full invalidation, so the 0x3 masks cover both cases. A null tab info or a null
 * category leaves the label text null, and a null tab info also hides the indicator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.model.remote.AbstractCategory;
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo;

public class SelriRoTabBinding2 extends SelriRoTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public SelriRoTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Three slots: 0 is the root, 1 the label TextView and 2 the indicator view; the parent
     * receives the indicator first, then the label.
     */
    private SelriRoTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.indicator.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.labelText.setTag(null);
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
        // Only the id routed to setTabInfo returns true.
        if (16 == variableId) {
            setTabInfo((AuthenticSelriRoTabInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabInfo(@Nullable AuthenticSelriRoTabInfo TabInfo) {
        this.mTabInfo = TabInfo;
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
        // The flags are taken and cleared under the lock, so a setter called during binding
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tabInfoCategoryName = null;
        int indicatorVisibility = 0;
        AuthenticSelriRoTabInfo tabInfo = this.mTabInfo;
        boolean tabInfoHasNew = false;
        AbstractCategory tabInfoCategory = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both reads are guarded, so a null tab info keeps hasNew false and the category
                // null.
                if (tabInfo != null) {
                    // read tabInfo.category
                    tabInfoCategory = tabInfo.getCategory();
                    // read tabInfo.hasNew
                    tabInfoHasNew = tabInfo.getHasNew();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tabInfoHasNew) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if (tabInfoCategory != null) {
                    // read tabInfo.category.name
                    tabInfoCategoryName = tabInfoCategory.getName();
                }
                        // read tabInfo.hasNew ? View.VISIBLE : View.GONE
                        indicatorVisibility = ((tabInfoHasNew) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are written together on each matching pass, so older values are
            // replaced.
            this.indicator.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText(this.labelText, tabInfoCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
