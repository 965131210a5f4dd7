/*
 * Binds a layout holding a container, a progress bar and a recycler, and the layout declares no
 * variables. The only work is a one-time pass that sets the recycler's divider drawable. The
 * constructor maps the views and then calls invalidateAll, which sets the single full-rebind bit.
 * executeBindings later consumes that bit and applies the divider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dimen.RecyclerBindingAdapters;

import jp.quatenex.linefortune.android.R;

public class ContentProgressBinding extends ListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Views at binding slots 2 and 3 are found by id through this table. Slots 0 and 1 are
        // found by tag, which is why only container and recycler get their tags cleared below.
        viewIds.put(R.id.fr_content, 2);
        viewIds.put(R.id.fr_progress, 3);
    }
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ContentProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ContentProgressBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
             ) {
        // The 0 means no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[3]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.recycler.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, yet every id is reported as accepted. A caller setting any
            // variable gets true and nothing changes.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a rebind requested mid-pass sets the bit again and
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                RecyclerView recyclerView = recycler;
                RecyclerBindingAdapters.setDivider(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
    }
}
