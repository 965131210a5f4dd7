/*
 * Shows an AuthenticItemDetail's escaped title strings as a list in a RecyclerView, with a title
 * TextView handed to the superclass. setItemDetail stores the detail and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings reads and clears those bits under the instance lock
 * before it touches any view, so each pass only redoes work whose bits are set. The list is
 * rebuilt on either bit, but the divider is installed only on the full-rebind bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;
import resources.ContextResources;

public class AuthenticItemDetailBinding7 extends AuthenticItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title view has an id but no binding expression, so it is found through this table
        // and stored at slot 2 of the three-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public AuthenticItemDetailBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthenticItemDetailBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by the tags the layout gave them, and resetting each tag
        // to null leaves the views untagged after setup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Construction ends with bit 0x2 set, so the first pass installs the divider and builds
        // the list, even from a null detail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, which drops a pending 0x1;
                // nothing is lost, because 0x2 already triggers everything 0x1 does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable accepted here; any other id changes nothing and returns
        // false, so the caller can tell it was not applied.
        if (16 == variableId) {
            setItemDetail((AuthenticItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDetail(@Nullable AuthenticItemDetail ItemDetail) {
        this.mItemDetail = ItemDetail;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change arriving during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemDetail itemDetail = this.mItemDetail;
        BindingItem bindingItemGetItemResultEscapedTitlesItemCardTypeAuthenticItemDetailSectionItem = null;

        // Mask 0x3 matches a detail change or a full rebind; a null detail passes null titles to
        // BindingItem.fromStrings.
        if ((dirtyFlags & 0x3L) != 0) {
            // read BindingItem.fromStrings(itemDetail.itemResultEscapedTitles, FeedItemType.AUTHENTIC_ITEM_DETAIL_SECTION_ITEM)
            bindingItemGetItemResultEscapedTitlesItemCardTypeAuthenticItemDetailSectionItem = BindingItem.fromStrings(itemDetail != null ? itemDetail.getItemResultEscapedTitles() : null, FeedItemType.AUTHENTIC_ITEM_DETAIL_SECTION_ITEM);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindingAdapters.setItems(this.mboundView1, bindingItemGetItemResultEscapedTitlesItemCardTypeAuthenticItemDetailSectionItem);
        }
        // This runs only on full rebind. After setItemDetail alone the flags are 0x1, and 0x1 &
        // 0x2 is 0, so the divider is not reinstalled on every detail change.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerBindingAdapters.setDivider(this.mboundView1, ContextResources.getDrawable(this.mboundView1.getContext(), R.drawable.shape_divider_vertical_transparent_8dp), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetail
        flag 1 (0x2L): null
        flag mapping end*/
}
