/*
 * Binds a category and an item result to a layout holding two texts and a recycler list. Each
 * setter records which input changed as a bit in mDirtyFlags (0x1 category, 0x2 result, 0x4
 * one-time setup) and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views that depend on them. Clicking titleText goes through a
 * ClickHandler with source id 1 and opens UnitAuthenticItemsActivity with the result held at that
 * moment. The constructor ends with invalidateAll, so the first pass also installs the divider and
 * the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity;
import app.page.FeedItemType;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class AuthenticItemsBinding extends BaseAuthenticItemsBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    private final android.view.View.OnClickListener mCallback;

    public AuthenticItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array: the root at index 0 and the views the private
        // constructor casts at indexes 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 2 and index 1 go to the base class as titleText and countText; each view's tag is
     * cleared once it has been found.
     */
    private AuthenticItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending category or result bits are replaced. That is
        // harmless because 0x4 matches both the 0x5 and 0x6 masks, so every view is refreshed
        // anyway.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while an input change or the initial setup has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 7 selects the category and 16 the result; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (7 == variableId) {
            setCategory((jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory) variable);
        }
        else if (16 == variableId) {
            setItemResult((jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory Category) {
        this.category = Category;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 0x5, which drives the subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItemResult(jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult Result) {
        this.itemResult = Result;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0x6, which drives the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the category or result objects reach the views
        // only through the setters.
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // result
        jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult result = itemResult;

        // The result is read at click time and may be null if none was set; it is passed on as is,
        // together with true.
        UnitAuthenticItemsActivity.startWithResultOptions(getRoot().getContext(), result, true);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // category
        jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory category = this.category;
        // result
        jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult result = itemResult;
        // category.getName()
        java.lang.String categoryName = null;
        // subtitle built from the category name
        java.lang.String subtitleText = null;
        // items built from result.getCategoryPopularItems()
        BindingItem popularItems = null;

        // 0x5 is the category bit or the setup bit. With a null category, categoryName stays null
        // and the subtitle is formatted with null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (category != null) {
                // read category.getName()
                categoryName = category.getName();
            }
            // The resources come from countText, which is the view that finally shows this
            // subtitle.
            subtitleText = this.countText.getResources().getString(R.string.menuresult_subtitle_samecategorymenu, categoryName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null result hands null items to fromFortuneItems.
            popularItems = BindingItem.fromFortuneItems(result != null ? result.getCategoryPopularItems() : null,
                    FeedItemType.RESULT_CATEGORY_POPULARITY_AUTHENTIC_ITEM);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.setItems(this.mRecyclerView, popularItems);
        }
        // Runs only on a setup pass, so the divider and the title listener are set once per
        // invalidateAll and not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerBindingAdapters.setDivider(this.mRecyclerView, ContextResources.getDrawable(this.mRecyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
            this.titleText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.countText, subtitleText);
        }
    }
}
