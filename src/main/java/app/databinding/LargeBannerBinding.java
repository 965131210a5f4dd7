/*
 * Wraps an included banner item, bound by BannerBinding, and forwards two values into it: a Banner
 * to its setBanner and a click Function1 to its setAction. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings pushes only the values whose bit, or the
 * full-rebind bit 0x4, is set, then runs the included binding so it applies them in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LargeBannerBinding extends BannerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the include_large_banner_item include, and that include's
        // binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_large_banner_item"},
            new int[] {1},
            new int[] {jp.quatenex.linefortune.android.R.layout.include_large_banner_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final BannerBinding mboundView1;

    public LargeBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LargeBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BannerBinding) bindings[1];
        // Registering the child as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Construction leaves bit 0x4 set, so the first pass pushes both values, null for any
        // setter not yet called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Checked outside the lock, so pending work in the included binding also counts as
            // pending here.
            if (mboundView1.hasPendingBindings()) {
                return true;
            }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 142 routes to setOnClick and id 16 to setBanner; any other id returns false and
        // changes nothing.
        if (142 == variableId) {
            setOnClick((kotlin.jvm.functions.Function1) variable);
        }
        else if (16 == variableId) {
            setBanner((jp.quatenex.linefortune.android.model.remote.common.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBanner(@Nullable jp.quatenex.linefortune.android.model.remote.common.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // The bit is ORed in under the lock, so a pending onClick bit (0x1) is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable kotlin.jvm.functions.Function1 OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1 onClick = mOnClick;
        jp.quatenex.linefortune.android.model.remote.common.Banner banner = mBanner;

        // Mask 0x6 means a banner change or a full rebind. For example, after only setOnClick the
        // flags are 0x1; 0x1 & 0x6 is 0, so the banner is not pushed again, while 0x1 & 0x5 is 1,
        // so the next check pushes the action.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setBanner(banner);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setAction(onClick);
        }
        // This runs on every pass, even when no bit here matched, so pending changes in the
        // included binding still get executed.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): banner
        flag 2 (0x4L): null
        flag mapping end*/
}
