/*
 * Binds an AuthenticItemResult into a root frame that wraps one included card binding.
 * setItemResult, or setVariable with id 16, stores the result and marks it dirty; executeBindings
 * later copies the expert id, name and URL into the card and runs the card's own bindings. Dirty
 * bit 1 means the result changed and bit 2 means a full invalidation, and both are read through
 * mask 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public class AuthenticSelriRoBinding extends SelriRoBinding {

    /**
     * Describes one include: the view at binding index 0 contains the included layout, and that
     * layout's binding is placed at index 1 of the two-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final IncludeAuthenticSelriRoCardBinding selriRoCard;
    /**
     * Starts with every bit set, so any mask test passes until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"include_authentic_expert_profile_card"}, new int[]{1},
                new int[]{R.layout.include_authentic_expert_profile_card});
        sViewsWithIds = null;
    }

    public AuthenticSelriRoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included card keeps its own dirty state, so pending work there also counts as
        // pending here.
        if (this.selriRoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, since bit 2 alone makes every mask-3 test
            // true.
            mDirtyFlags = 2;
        }
        this.selriRoCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selriRoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setItemResult((AuthenticItemResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemResult(@Nullable AuthenticItemResult Result) {
        this.itemResult = Result;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String description;
        long dirtyFlags;
        String label;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemResult result = this.itemResult;
        long count = 0;
        // Values default to 0 and null when the result is null, so a null result clears the card
        // instead of leaving old text. For example, flags 1 with a null result still reaches the
        // setters below with id 0 and null strings.
        if ((3 & dirtyFlags) == 0 || result == null) {
            description = null;
            label = null;
        } else {
            count = result.getExpertId();
            description = result.getSelriRoURL();
            label = result.getExpertName();
        }
        if ((3 & dirtyFlags) != 0) {
            this.selriRoCard.setExpertId(count);
            this.selriRoCard.setLabel(label);
            this.selriRoCard.setImageUrl(description);
        }
        // Runs on every pass, even with no local flags, so changes made directly on the card are
        // flushed too.
        ViewDataBinding.executeBindingsOn(this.selriRoCard);
    }

    private AuthenticSelriRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selriRoCard = (IncludeAuthenticSelriRoCardBinding) bindings[1];
        // Links the card to this binding so that rebinds the card requests run through this
        // binding's pass.
        setContainedBinding(this.selriRoCard);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
