/*
 * Concrete binding for a card layout whose root ConstraintLayout includes one nested expert-info
 * layout. Two variables, an expert and an expert handler, arrive through setters that record a
 * dirty bit and request a rebind. executeBindings then picks the root background from the
 * handler's card state and forwards both values to the nested binding. Dirty state lives in
 * mDirtyFlags under the binding's own lock, and invalidation, pending checks and the lifecycle
 * owner are all passed on to the nested binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import app.animation.FortuneModels;

public class AuthenticExpertCardBinding extends AuthenticExpertBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ExpertInfoBinding2 mboundView1;
    private long mDirtyFlags;

    static {
        // Two binding slots in total: slot 0 is the root, and the include named
        // include_authentic_expert lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_authentic_expert"}, new int[]{1}, new int[]{R.layout.include_authentic_expert});
        // No extra views are looked up by id.
        sViewsWithIds = null;
    }

    public AuthenticExpertCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AuthenticExpertCardBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0);
        // With all bits set, any pending check made before invalidateAll finishes reports work to
        // do.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to locate the root during mapBindings.
        this.mRoot.setTag(null);
        this.mboundView1 = (ExpertInfoBinding2) bindings[1];
        // Makes this binding the parent of the included one, so rebind requests from the included
        // binding are routed through here.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked under the lock, and the nested binding is only asked when
            // none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView1.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh. It is contained in both masks used by executeBindings (6
            // and 5), so every value is rebound.
            mDirtyFlags = 4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids are matched here and sent to typed setters. An unknown id returns false,
        // and a value of the wrong type fails the cast.
        if (67 == variableId) {
            setExpert((AuthenticExpert) variable);
        } else if (145 == variableId) {
            setExpertState((FortuneModels.ExpertHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpert(@Nullable AuthenticExpert expert) {
        this.expert = expert;
        synchronized (this) {
            // Bit 1 marks the expert as changed.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setExpertState(@Nullable FortuneModels.ExpertHandler expertState) {
        this.expertState = expertState;
        synchronized (this) {
            // Bit 2 marks the handler as changed.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AuthenticExpert expert = this.expert;
        FortuneModels.ExpertHandler expertState = this.expertState;
        Drawable rootBackground = null;

        // Mask 6 means the handler changed or a full refresh is due. Example: after only
        // setExpert, the flags are 1, and 1 & 6 is 0, so the background and handler are left
        // alone. Meanwhile 1 & 5 is 1, so the expert is forwarded.
        if ((dirtyFlags & 6L) != 0) {
            boolean expertStateIsCard = false;
            if (expertState != null) {
                // A null handler counts as not a card, so the root gets bg_inner_card.
                expertStateIsCard = expertState.isCard();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (expertStateIsCard) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            rootBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mRoot.getContext(), expertStateIsCard ? R.drawable.bg_card : R.drawable.bg_inner_card);
        }

        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, rootBackground);
            this.mboundView1.setHandler(expertState);
        }
        if ((dirtyFlags & 5L) != 0) {
            this.mboundView1.setExpert(expert);
        }
        // Runs the nested binding's pending bindings now, within the same pass.
        executeBindingsOn(this.mboundView1);
    }
}
