/*
 * Gives the list layout's RecyclerView a transparent vertical divider and otherwise binds nothing.
 * The constructor maps the views, clears the tags on the root and the list, and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings then takes
 * that bit under the lock and applies the divider through RecyclerBindingAdapters. With no
 * variables and no observed fields, only the constructor's initial value and invalidateAll set the
 * bit.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;

public class ProgressListBinding extends ListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts componentBinding;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    public ProgressListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots: the tagged root and list fill slots 0 and 1, and viewIdMap places the
        // content frame and progress bar in slots 2 and 3, matching the casts in the private
        // constructor.
        this(component, view, mapBindings(component, view, 4, componentBinding, viewIdMap));
    }

    private ProgressListBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] objects) {
        super(component, view, 0, (FrameLayout) objects[2], (ProgressBar) objects[3], (ConstraintLayout) objects[0], (RecyclerView) objects[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object observable, int flag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long flag;
        synchronized (this) {
            // Reading and clearing in one locked step means an invalidateAll during this pass sets
            // the bit afresh and schedules another pass instead of being wiped.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((flag & 1L) != 0L) {
            RecyclerView view = this.recyclerView;
            Context context = view.getContext();
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.shape_divider_vertical_transparent_6dp);
            RecyclerBindingAdapters.setDivider(view, drawable, null);
        }

    }

    static {
        componentBinding = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fr_content, 2);
        viewIdMap.put(R.id.fr_progress, 3);
    }
}
