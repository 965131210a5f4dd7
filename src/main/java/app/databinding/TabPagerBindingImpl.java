/*
 * Concrete binding for a LinearLayout root holding a TabLayout and a ViewPager; with no variables
 * and no observed fields, its only binding work is adding a tab-selected listener built by
 * CommonDefaults.
 */
package app.databinding;

import android.view.View;

public class TabPagerBindingImpl extends TabPagerBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ViewPager is located by id into slot 2; the root and the TabLayout in slots 0 and 1 are
     * found by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.view_pager, 2);
    }
    private final android.widget.LinearLayout mRoot;

    public TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only the tagged views get their tags cleared; the ViewPager, found by id, is left alone.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so nothing is stored and every id is reported as set.
        return true;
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
        // After construction only invalidateAll sets bit 0, since nothing else writes the mask;
        // each such pass adds another listener.
        if ((dirtyFlags & 0x1L) != 0) {

            this.tabLayout.addOnTabSelectedListener(app.ui.dimen.CommonDefaults.createTabSelectedListener());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
