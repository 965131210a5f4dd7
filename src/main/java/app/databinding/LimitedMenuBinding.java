/*
 * Lays out two sections, each an include inside its own ConstraintLayout: a ThreeTextBinding2
 * header in slot 3 and an ExpertInfoTextBinding empty-history block in slot 4. It takes no
 * variables and observes nothing, and its only dirty bit is 0x1, set by invalidateAll. When that
 * bit is set, executeBindings gives the header storage_limited_menu_item_amount_format formatted
 * with 0. It gives the empty block the no-history strings as its name and description. Both
 * includes follow this binding's invalidation, pending check and lifecycle owner, and their own
 * bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;

public class LimitedMenuBinding extends PlainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final ThreeTextBinding2 mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final ExpertInfoTextBinding mboundView21;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Each call names the parent slot that holds the include (1 or 2) and the array slot its
        // binding goes to (3 or 4).
        sIncludes.setIncludes(1, new String[]{"include_limited_menu_item_header"}, new int[]{3}, new int[]{R.layout.include_limited_menu_item_header});
        sIncludes.setIncludes(2, new String[]{"include_coin_charge_history_item_empty"}, new int[]{4}, new int[]{R.layout.include_coin_charge_history_item_empty});
        sViewsWithIds = null;
    }

    public LimitedMenuBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // 5 slots: the root, the two ConstraintLayouts and the two include bindings.
        this(root, view, ViewDataBinding.mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }
    private LimitedMenuBinding(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ThreeTextBinding2) bindings[3];
        // Each include is registered as a child right after it is taken from the array.
        setContainedBinding(mboundView11);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ExpertInfoTextBinding) bindings[4];
        setContainedBinding(mboundView21);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        // Both includes are invalidated so that a full refresh redraws their content too.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps this binding pending.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were reserved in the constructor, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView21ResourcesLimitedmenuSubtitleLimitedmenuhistory = null;
        java.lang.String mboundView11ResourcesStorageLimitedMenuItemAmountFormat = null;
        java.lang.String mboundView21ResourcesLimitedmenuDescNohistory = null;

        // The strings are constants, so they are read only on bit 0x1 from invalidateAll; later
        // passes without it leave the includes' text unchanged.
        if ((dirtyFlags & 0x1L) != 0) {

                    // read @string/storage_limited_menu_item_amount_format
                    mboundView11ResourcesStorageLimitedMenuItemAmountFormat = getRoot().getResources().getString(R.string.storage_limited_menu_item_amount_format, Integer.valueOf(0));
                // read @string/limitedmenu_desc_nohistory
                mboundView21ResourcesLimitedmenuDescNohistory = getRoot().getResources().getString(R.string.limitedmenu_desc_nohistory);
                // read @string/limitedmenu_subtitle_limitedmenuhistory
                mboundView21ResourcesLimitedmenuSubtitleLimitedmenuhistory = getRoot().getResources().getString(R.string.limitedmenu_subtitle_limitedmenuhistory);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The only value this code passes for the amount format is 0.
            this.mboundView11.setText(mboundView11ResourcesStorageLimitedMenuItemAmountFormat);
            this.mboundView21.setName(mboundView21ResourcesLimitedmenuDescNohistory);
            this.mboundView21.setDescription(mboundView21ResourcesLimitedmenuSubtitleLimitedmenuhistory);
        }
        // Both includes run their pending bindings after the setters on every pass, so they show
        // the new text in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
        ViewDataBinding.executeBindingsOn(mboundView21);
    }
}
