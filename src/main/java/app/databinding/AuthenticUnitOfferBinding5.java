/*
 * Binds an AuthenticUnitOffer and three boolean flags into a layout whose root ConstraintLayout
 * holds one included item layout; that included layout's binding is the
 * OfferHistoryItemBindingBase child. Each setter stores its value, sets one dirty bit and requests
 * a rebind. executeBindings later takes and clears the bits under the lock, passes only the
 * changed values on to the child, and then runs the child's bindings at once. Bit 16 stands for a
 * full invalidation and is part of every mask, so after invalidateAll all four values are passed
 * on. Pending state and the lifecycle owner are forwarded to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;

public class AuthenticUnitOfferBinding5 extends AuthenticUnitBaseBinding {

    /**
     * Declares one include slot: the root view at index 0 contains
     * include_limited_unit_item_history, and that layout's binding lands at index 1 of the mapped
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    static {
        INCLUDES.setIncludes(
                0,
                new String[]{"include_limited_unit_item_history"},
                new int[]{1},
                new int[]{R.layout.include_limited_unit_item_history}
        );
    }

    private final ConstraintLayout rootLayout;
    private final OfferHistoryItemBindingBase authenticUnitBinding;

    /**
     * Dirty bits are 1 showDiscount, 2 showBadge, 4 offer, 8 showTag and 16 full invalidation. The
     * starting value of -1 marks everything pending until the constructor's invalidateAll replaces
     * it with 16.
     */
    private long dirtyFlags = -1L;

    public AuthenticUnitOfferBinding5(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent,
             view,
             ViewDataBinding.mapBindings(
                     bindingComponent,
                     view,
                     2,
                     INCLUDES,
                     VIEWS_WITH_IDS
             )
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock because the child keeps its own dirty state. A pending
        // child counts as pending for this binding too.
        if (authenticUnitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bits set one by one are dropped. Bit 16 alone
            // already selects every forwarding branch.
            dirtyFlags = 16;
        }
        authenticUnitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int propId
    ) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        authenticUnitBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        // Any other id returns false. A null passed for one of the three Boolean ids fails when it
        // is unboxed into the boolean setter.
        if (60 == variableId) {
            setShowDiscount((Boolean) variable);
        } else if (49 == variableId) {
            setShowBadge((Boolean) variable);
        } else if (16 == variableId) {
            setOffer((AuthenticUnitOffer) variable);
        } else if (65 == variableId) {
            setShowTag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOffer(AuthenticUnitOffer offer) {
        this.offer = offer;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets a
            // fresh bit and gets its own later pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean showDiscount = this.showDiscount;
        boolean showBadge = this.showBadge;
        AuthenticUnitOffer offer = this.offer;
        boolean showTag = this.showTag;

        // 20 is the offer bit 4 plus the full bit 16. The masks below pair 2, 1 and 8 with 16 in
        // the same way.
        if ((dirtyFlags & 20) != 0) {
            this.authenticUnitBinding.setOffer(offer);
        }
        if ((dirtyFlags & 18) != 0) {
            this.authenticUnitBinding.setShowBadge(showBadge);
        }
        if ((dirtyFlags & 17) != 0) {
            this.authenticUnitBinding.setShowDiscount(showDiscount);
        }
        if ((dirtyFlags & 24) != 0) {
            this.authenticUnitBinding.setShowTag(showTag);
        }
        // Runs the child's pending bindings now, so the included views show these values by the
        // time this method returns.
        ViewDataBinding.executeBindingsOn(this.authenticUnitBinding);
    }

    private AuthenticUnitOfferBinding5(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        // Index 1 is the include slot declared in INCLUDES; index 0 is the root.
        this.authenticUnitBinding = (OfferHistoryItemBindingBase) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.authenticUnitBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every value reaches the child.
        invalidateAll();
    }

}
