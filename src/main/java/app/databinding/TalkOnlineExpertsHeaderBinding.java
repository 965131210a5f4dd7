/*
 * Binds a header whose first text view, when tapped, opens the online experts screen for the
 * current category, passing true as the last argument. Work at bind time happens only on a full
 * rebind, which sets the click listener and adds the underline paint flag. setCategory sets bit 0
 * and requests a rebind, but no view reads the category; onClick reads it when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import callback.ClickHandler;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.Identifiable;
import jp.quatenex.linefortune.android.page.talk.TalkOnlineExpertsActivity;

public class TalkOnlineExpertsHeaderBinding extends CategoryBinding2 implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        // tv_title and tv_description land in slots 2 and 3 of the four-slot bindings array. Slot
        // 1 is the view bound here and slot 0 is the container.
        sViewsWithIds.put(R.id.tv_description, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mClickListener;
    // bit 0: category, bit 1: full rebind
    private long mDirtyFlags = -1L;
    public TalkOnlineExpertsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TalkOnlineExpertsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit, which is 0x2 here because this layout has a single variable,
        // and schedules the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(Category Category) {
        this.category = Category;
        // Marks a pass as pending, but executeBindings acts only on the full-rebind bit, so a
        // category change updates no view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read at tap time, so the latest category is used even before a rebind; with no category,
        // -1 is passed as the id.
        Identifiable identifiable = this.category;
        if (identifiable != null) {
            long id = identifiable.getId();
            TalkOnlineExpertsActivity.startWithReservation(getRoot().getContext(), id, true);
        } else {
            TalkOnlineExpertsActivity.startWithReservation(getRoot().getContext(), -1L, true);
        }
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
        // Runs only on the full rebind from invalidateAll. OR-ing with the current paint flags
        // keeps the flags already set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstView.setOnClickListener(mClickListener);
            // underline the text
            this.firstView.setPaintFlags(this.firstView.getPaintFlags() | 0x00000008);
        }
    }
}
