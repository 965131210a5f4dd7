/*
 * Binds a detail object to a layout that holds a text view and a recycler view. setDetail stores
 * the object and marks it dirty, and the scheduled executeBindings turns it into recommendation
 * list items for the recycler and a subtitle built from the parent category's name. One dirty-flag
 * word, shared by the setters and executeBindings, records what changed. Bit 0x1 means the detail
 * changed, and bit 0x2 means a full refresh, which also adds a divider to the list. Both sides
 * touch the flags only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import resources.ContextResources;

public class AuthenticItemDetailBinding4 extends AuthenticItemDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * Starts as all ones, so nothing counts as clean until the constructor's invalidateAll narrows
     * the value to the full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public AuthenticItemDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: the root at index 0, the text view at 1 and the
        // recycler at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthenticItemDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that were used to locate the bound views are cleared once the views are held in
        // fields.
        this.mRoot.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it the views would show nothing until a variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-refresh bit is inside every mask
                // checked in executeBindings, so the old detail bit is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts; any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (16 == variableId) {
            setDetail((jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 16 and then schedules a rebind, so the views update on a
        // later pass rather than inside this call.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a setter that runs during binding
            // sets fresh bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Detail != null
        boolean detailJavaLangObjectNull = false;
        // Detail
        jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail detail = mDetail;
        // BindingItem.fromFortuneItems(Detail.ItemRecommendation, FeedItemType.AUTHENTIC_ITEM_DETAIL_RECOMMENDATION_ITEM)
        BindingItem detailItemRecommendationBindingItem = null;

        // Detail.ItemRecommendation
        java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem> detailItemRecommendation = null;
        // Detail.ParentCategory
        jp.quatenex.linefortune.android.model.remote.AbstractCategory detailParentCategory = null;
        java.lang.String detailParentCategoryNameAndroidStringsMenudetailSubtitleSamecategorymenu = null;

        // Runs when the detail changed or on a full refresh (0x1 | 0x2). With a null detail, the
        // list and the parent category stay null, and fromFortuneItems and the subtitle format
        // still receive those nulls.
        if ((dirtyFlags & 0x3L) != 0) {

                detailJavaLangObjectNull = (detail) != (null);
                if (detailJavaLangObjectNull) {
                    // read Detail.ItemRecommendation
                    detailItemRecommendation = detail.getItemRecommendation();
                    // read Detail.ParentCategory
                    detailParentCategory = detail.getParentCategory();
                }

                detailItemRecommendationBindingItem = BindingItem.fromFortuneItems(detailItemRecommendation, FeedItemType.AUTHENTIC_ITEM_DETAIL_RECOMMENDATION_ITEM);

                java.lang.String detailParentCategoryName = null;
                // Detail.ParentCategory != null
                boolean detailParentCategoryJavaLangObjectNull = false;

                detailParentCategoryJavaLangObjectNull = (detailParentCategory) != (null);
                if (detailParentCategoryJavaLangObjectNull) {
                    // read Detail.ParentCategory.Name
                    detailParentCategoryName = detailParentCategory.getName();
                }
                // read @string/menudetail_subtitle_samecategorymenu
                detailParentCategoryNameAndroidStringsMenudetailSubtitleSamecategorymenu = this.textView.getResources().getString(R.string.menudetail_subtitle_samecategorymenu, detailParentCategoryName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindingAdapters.setItems(this.mRecyclerView, detailItemRecommendationBindingItem);
            TextViewBindingAdapter.setText(this.textView, detailParentCategoryNameAndroidStringsMenudetailSubtitleSamecategorymenu);
        }
        // Only a full refresh adds the divider. Example: after setDetail alone the flags are 0x1,
        // and 0x1 & 0x2 is 0, so no second divider is added.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerBindingAdapters.addDivider(this.mRecyclerView, ContextResources.getDrawable(this.mRecyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
    }
}
