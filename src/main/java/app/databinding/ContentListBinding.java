/*
 * Binds a list layout that has no variables and no observed data; its only work is to give the
 * RecyclerView a transparent vertical divider on each full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dimen.RecyclerBindingAdapters;
import resources.ContextResources;
import jp.quatenex.linefortune.android.R;

public class ContentListBinding extends ListWithProgressBinding2 {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // fr_content and fr_progress are found by id into slots 2 and 3; slots 0 and 1 come from
        // binding tags, which gives the 4 slots the constructor requests.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fr_content, 2);
        VIEW_IDS.put(R.id.fr_progress, 3);
    }

    /**
     * The only bit used is 0x1, the full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observed fields, so onFieldChange has nothing to dispatch and
        // always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
                );
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports every id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after construction and after each invalidateAll; the drawable is resolved through
        // the RecyclerView's own context and passed with a null third argument.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerView view = this.recyclerView;
            RecyclerBindingAdapters.talkExpertDivider(view,
                    ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
    }
}
