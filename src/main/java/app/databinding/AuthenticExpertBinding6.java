/*
 * Binds an AuthenticItemDetail onto one included profile-card layout that sits inside a
 * FrameLayout root. setDetail stores the item and sets dirty bit 0x1. invalidateAll sets bit 0x2
 * and also invalidates the included card. executeBindings runs when either bit is set: it copies
 * the expert id, name and SelriRo URL into the card and then flushes the card's own bindings.
 * mDirtyFlags holds the shared dirty state and is always read and written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public class AuthenticExpertBinding6 extends AuthenticItemDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final IncludeAuthenticSelriRoCardBinding mSelriRoCard;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AuthenticExpertBinding6(DataBindingComponent bindingComponent, View root) {
        // Two view slots are mapped: 0 is the FrameLayout root and 1 is the included card, as
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AuthenticExpertBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mSelriRoCard = (IncludeAuthenticSelriRoCardBinding) bindings[1];
        // Registers the card as a child binding of this one, so it is tracked together with this
        // binding.
        setContainedBinding(this.mSelriRoCard);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the card holds none of the detail's
        // values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included card also counts, because executeBindings pushes values
        // into it and then flushes it.
        if (mSelriRoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending detail-only bit is replaced by 0x2,
                // which the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
        }
        mSelriRoCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mSelriRoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false and changes nothing.
        if (16 == variableId) {
            setDetail((AuthenticItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(AuthenticItemDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit (0x2) intact alongside the detail bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long detailExpertId;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // 0 is the expert id the card receives when the detail is null.
            detailExpertId = 0;
            mDirtyFlags = 0;
        }
        AuthenticItemDetail detail = mDetail;
        java.lang.String detailSelriRoURL;
        java.lang.String detailExpertName;

        // Either bit in 0x3 (detail changed or full rebind) reloads the fields; a null detail
        // gives id 0 and null name and URL.
        if ((dirtyFlags & 0x3L) != 0 && detail != null) {
            detailExpertId = detail.getExpertId();
            detailSelriRoURL = detail.getSelriRoURL();
            detailExpertName = detail.getExpertName();
        }
        else {
            detailSelriRoURL = null;
            detailExpertName = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mSelriRoCard.setExpertId(detailExpertId);
            this.mSelriRoCard.setLabel(detailExpertName);
            this.mSelriRoCard.setImageUrl(detailSelriRoURL);
        }
        // Runs on every pass, so the card applies the values set just above and any changes of its
        // own.
        ViewDataBinding.executeBindingsOn(mSelriRoCard);
    }

    static {
        // Two slots in total; the include placed in root slot 0 fills binding index 1 with
        // include_authentic_expert_profile_card.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[] {"include_authentic_expert_profile_card"},
            new int[] {1}, new int[] {R.layout.include_authentic_expert_profile_card});
        sViewsWithIds = null;
    }
}
