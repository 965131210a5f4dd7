/*
 * Binds a Banner and a click listener to a layout whose only content is an included banner item.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings reads and clears
 * the bits under the lock, forwards whichever values changed to the included binding, and then
 * runs that binding at once. Neither value is used here except to be passed down.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.Banner;
import kotlin.jvm.functions.Function1;

public class SmallBannerBinding extends BannerBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        // Two mapped views: the root at index 0 holds the include, whose binding goes to index 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(
            0,
            new String[] {"include_small_banner_item"},
            new int[] {1},
            new int[] {R.layout.include_small_banner_item});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final BannerItemBinding mboundView01;

    public SmallBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the included banner item binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SmallBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (BannerItemBinding) bindings[1];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x4 is set; each mask tested later (0x6 and 0x5)
                // contains it.
                mDirtyFlags = 0x4L;
        }
        // Without this call, the included banner would keep stale values after a full refresh.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 142 and 16 are the only accepted ids; any other returns false.
        if (142 == variableId) {
            setClickListener((Function1) variable);
        }
        else if (16 == variableId) {
            setBanner((Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable Function1 OnBannerClick) {
        this.clickListener = OnBannerClick;
        // The flag is set under the same lock that executeBindings uses to read and clear the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable Banner Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Both values are read into locals once, so the pass uses one snapshot.
        Function1 onBannerClick = clickListener;
        Banner banner = this.banner;

        // 0x6 is banner plus invalidate-all. After only setClickListener, dirtyFlags is 0x1, 0x1 &
        // 0x6 is 0, and the banner is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setBanner(banner);
        }
        // 0x5 is listener plus invalidate-all, so a banner change alone (0x2) leaves the listener
        // in the include as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setOnClick(onBannerClick);
        }
            // Runs the include's bindings now, so the values set above show in this same pass.
            androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBannerClick
        flag 1 (0x2L): banner
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
