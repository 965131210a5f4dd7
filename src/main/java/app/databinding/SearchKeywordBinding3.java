/*
 * Binds a list of SearchKeyword into a RecyclerView by wrapping it in a BindingItem of type
 * KEYWORDS_ITEM. setKeywords sets bit 1 and requests a rebind. executeBindings refreshes the items
 * when bit 1 or the full-invalidation bit 2 is set. It installs the vertical divider only on a
 * full invalidation, so keyword updates keep the divider that is already in place.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.ContextResources;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword;

public class SearchKeywordBinding3 extends SearchKeywordListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // tv_title has an id but no binding expressions. It lands at index 2 and goes to the
        // superclass as a TextView.
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Dirty bits are 1 keywords and 2 full invalidation. The value stays -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public SearchKeywordBinding3(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent,
             view,
             ViewDataBinding.mapBindings(
                     bindingComponent,
                     view,
                     3,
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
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
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean result;
        if (16 == variableId) {
            // The cast is unchecked: only the List type is checked at runtime, not the type of its
            // elements.
            setKeywords((List<SearchKeyword>) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setKeywords(List<SearchKeyword> keywords) {

        this.keywords = keywords;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter that runs during the bind schedule
            // its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<SearchKeyword> keywords = this.keywords;

        BindingItem keywordsItem = null;
        Drawable dividerDrawable = null;
        boolean showLastDivider = false;

        // 3 is the keywords bit 1 plus the full bit 2. Example: a setKeywords call after the first
        // bind leaves the flags at 1, so the items are rebuilt while both divider branches below
        // are skipped.
        if ((dirtyFlags & 3) != 0) {
            // A null list is passed to BindingItem.fromSearchKeywords unchanged.
            keywordsItem = BindingItem.fromSearchKeywords(keywords, FeedItemType.KEYWORDS_ITEM);
        }
        if ((dirtyFlags & 3) != 0) {
            RecyclerBindingAdapters.setItems(recyclerView, keywordsItem);
        }

        if ((dirtyFlags & 2) != 0) {
            // The drawable is resolved from the RecyclerView's own context, and showLastDivider
            // true goes with it.
            dividerDrawable = ContextResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_10dp);
            showLastDivider = true;
        }
        if ((dirtyFlags & 2) != 0) {
            RecyclerBindingAdapters.setDivider(recyclerView, dividerDrawable, showLastDivider);
        }
    }

    private SearchKeywordBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent,
              root,
              0,
              (RecyclerView) bindings[1],
              (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // recyclerView is a superclass field filled from index 1. Its binding tag is cleared like
        // the root's.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
