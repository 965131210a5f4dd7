/*
 * Shows a price card for a CounselingInventory: chat and call price texts, each on a row hidden
 * when that channel is not offered, plus a title, a status text and a placeholder whose visibility
 * follows three Boolean flags. Each setter stores its value, sets one bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed. Bit 0x20 stands for every input and is the bit invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.CounselingInventory;

/**
 * Binds a talk expert's counselling prices: the chat and call price per minute, with optional header and footer rows.
 */
public class IncludeTalkCounselPriceBinding extends CounselingInventoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to 0x20,
     * which each mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public IncludeTalkCounselPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTalkCounselPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Placeholder) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        // With the views located, their binding tags are no longer needed and are cleared;
        // setRootTag then tags the root so the binding can be looked up from its view.
        this.container.setTag(null);
        this.placeholder.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Lets generic code set a variable by numeric id: each id leads to the setter that notifies
     * with that same id, and an unknown id returns false and changes nothing. A value of the wrong
     * type fails the cast, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setInventory((CounselingInventory) variable);
        }
        else if (142 == variableId) {
            setShowHeader((Boolean) variable);
        }
        else if (63 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else if (143 == variableId) {
            setColumnCount((Integer) variable);
        }
        else if (144 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInventory(@Nullable CounselingInventory inventory) {
        this.inventory = inventory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowHeader(@Nullable Boolean showHeader) {
        this.showHeader = showHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(@Nullable Boolean showFooter) {
        this.showFooter = showFooter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setColumnCount(@Nullable Integer columnCount) {
        this.columnCount = columnCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs while views are being
        // updated leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CounselingInventory inventory = this.inventory;
        Object chatPrice = null;
        Object callPrice = null;
        boolean empty = true;
        // 0x21 is the inventory bit plus the all bit. A null inventory leaves empty true and both
        // prices null, so the container is GONE and both texts are cleared; a price is shown
        // through String.valueOf, so an Integer 200 reads "200".
        if ((dirtyFlags & 0x21L) != 0) {
            if (inventory != null) {
                chatPrice = inventory.chatCounselingPrice();
                callPrice = inventory.callCounselingPrice();
                empty = inventory.isEmpty();
            }
            this.container.setVisibility(empty ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.priceView, chatPrice != null ? String.valueOf(chatPrice) : null);
            TextViewBindingAdapter.setText(this.countView, callPrice != null ? String.valueOf(callPrice) : null);
            // a channel the expert does not offer has no price: its line is left out, not shown as 0
            ((View) this.countView.getParent()).setVisibility(inventory != null && inventory.hasCallCounseling() ? View.VISIBLE : View.GONE);
            ((View) this.priceView.getParent()).setVisibility(inventory != null && inventory.hasChatCounseling() ? View.VISIBLE : View.GONE);
        }
        // Example: after only setShowHeader(true) the flags are 0x2, so the 0x21 test fails and
        // this branch alone runs. safeUnbox turns a null flag into false, so an unset Boolean
        // hides its view.
        if ((dirtyFlags & 0x22L) != 0) {
            this.titleView.setVisibility(safeUnbox(this.showHeader) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.statusView.setVisibility(safeUnbox(this.showFooter) ? View.VISIBLE : View.GONE);
        }
        // 0x30 pairs showDivider's bit 0x10 with the all bit.
        if ((dirtyFlags & 0x30L) != 0) {
            this.placeholder.setVisibility(safeUnbox(this.showDivider) ? View.VISIBLE : View.GONE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): inventory
        flag 1 (0x2L): showHeader
        flag 2 (0x4L): showFooter
        flag 3 (0x8L): columnCount
        flag 4 (0x10L): showDivider
        flag 5 (0x20L): null
    flag mapping end*/
}
