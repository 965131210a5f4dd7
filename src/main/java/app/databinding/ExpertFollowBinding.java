/*
 * Wraps an included expert header layout and forwards this layout's inputs to it. The setters
 * store an expert, a loading flag, a has-more flag and two click callbacks, each marking its own
 * dirty bit. executeBindings pushes the changed values into the included BaseExpertItemBinding and
 * then runs that binding's own pending work. The bits are 0x1 header change, 0x2 hasMore, 0x4
 * secondary click, 0x8 loading, 0x10 primary click, 0x20 expert and 0x40 full invalidation. The
 * primary click callback is not pushed into any view; the root's click listener reads it, together
 * with the current expert and hasMore, at the moment of the click. Invalidation, pending checks
 * and the lifecycle owner are all passed on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import callback.ClickHandler;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class ExpertFollowBinding extends AuthenticExpertHeaderBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes include_follow_authentic_fortune as slot 1, so mapBindings
        // supplies a binding object for that slot rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"include_follow_authentic_fortune"}
            , new int[] {1}
            , new int[] {R.layout.include_follow_authentic_fortune});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;

    public ExpertFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExpertFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent there is one observed local field; onFieldChange receives it as
        // id 0, which is the included header binding.
        super(bindingComponent, root, 1
            , (BaseExpertItemBinding) bindings[1]
            );
        // Registers the included binding as a child, so the framework treats it as part of this
        // binding.
        this.setContainedBinding(this.headerInclude);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // A single listener with callback id 1 routes root clicks to onClick; it is attached only
        // during a full-invalidation pass.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so a full rebind also redraws the header.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the header counts as pending work for this binding.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setHasMore((Boolean) variable);
        }
        else if (136 == variableId) {
            setOnSecondaryClick((Function2) variable);
        }
        else if (47 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (95 == variableId) {
            setOnPrimaryClick((Function2) variable);
        }
        else if (16 == variableId) {
            setExpert((AuthenticExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setExpert(@Nullable AuthenticExpert Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseExpertItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseExpertItemBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // A change on the header's field 0 sets bit 0x1 and returns true so that a rebind is
            // scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int __internalCallbackId__, View callbackArg_0) {
        // localize variables for thread safety
        boolean hasMore = this.mHasMore;
        Function2 onPrimaryClick = this.mOnPrimaryClick;
        AuthenticExpert expert = this.mExpert;
        // onPrimaryClick != null
        boolean onPrimaryClickJavaLangObjectNull = false;
        onPrimaryClickJavaLangObjectNull = (onPrimaryClick) != (null);
        if (onPrimaryClickJavaLangObjectNull) {
            onPrimaryClick.invoke(hasMore, expert);
        }
    }
    @Override
    public void setHasMore(boolean HasMore) {
        this.mHasMore = HasMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setOnPrimaryClick(@Nullable Function2 OnPrimaryClick) {
        this.mOnPrimaryClick = OnPrimaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setOnSecondaryClick(@Nullable Function2 OnSecondaryClick) {
        this.mOnSecondaryClick = OnSecondaryClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasMore = this.mHasMore;
        Function2 onSecondaryClick = this.mOnSecondaryClick;
        boolean loading = this.mLoading;
        AuthenticExpert expert = this.mExpert;
        // Example: after setLoading alone the flags are 0x8, so only mask 0x48 matches and only
        // the header's setChecked runs.
        if ((dirtyFlags & 0x60L) != 0) {

            this.headerInclude.setExpert(expert);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.headerInclude.setChecked(loading);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.headerInclude.setSelectable(hasMore);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.headerInclude.setListener(onSecondaryClick);
        }
        // The root listener is set only on full invalidation because mCallback never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mRootLayout.setOnClickListener(mCallback);
        }
        // Runs the header's bindings after the values above are pushed, so the header shows them
        // in this same pass.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
