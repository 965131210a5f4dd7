/*
 * Binds a layout holding a tab strip, a view pager, a progress bar and an included header to two
 * variables, a title and an onSelect callback, and passes both into the included IconTextBinding
 * held in loading. Each setter records a bit in dirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and pushes only the changed values. A
 * full rebind, flagged by invalidateAll, also attaches a tab-selected listener to the tab layout.
 * Invalidation, pending-binding checks and the lifecycle owner are each passed down to the
 * included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.R;
import app.ui.dimen.CommonDefaults;

public class ActionHeaderTabsBinding extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a change in the included header, 2 the title, 4 onSelect and 8 a full rebind; it
     * starts with every bit set until the constructor's invalidateAll narrows it to 8.
     */
    private long dirtyFlags = -1L;
    /**
     * Kept across later invalidateAll calls, so repeated full rebinds add no further listener.
     */
    private boolean tabListenerAdded;

    static {
        // Eight slots: 0 is the root, 1 the tab layout, 2 the include, and 3 to 7 the views keyed
        // by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The include lives under slot 0 (the root) and its binding is stored at index 2, which
        // the private constructor reads as the IconTextBinding.
        includedLayouts.setIncludes(0, new String[]{"include_action_header"}, new int[]{2}, new int[]{R.layout.include_action_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.fl_tabs_line, 5);
        viewIdMap.put(R.id.view_pager, 6);
        viewIdMap.put(R.id.progress, 7);
    }

    public ActionHeaderTabsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and fills an eight-entry array using the include table
        // and id map; the private constructor then casts each slot to its view type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private ActionHeaderTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observed local fields; field 0 is the included header, whose
        // changes arrive in onFieldChange.
        super(dataBindingComponent, view, 1, (FrameLayout) objArr[3], (ConstraintLayout) objArr[4], (FrameLayout) objArr[5], (IconTextBinding) objArr[2], (ProgressBar) objArr[7], (LinearLayout) objArr[0], (TabLayout) objArr[1], (ViewPager) objArr[6]);
        setContainedBinding(this.loading);
        // Clears the tags that mapBindings used to locate these views.
        this.emptyView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1, 2 and 4 are dropped; bit 8 alone makes
            // executeBindings push the title and onSelect and try the tab listener.
            this.dirtyFlags = 8L;
        }
        // The include is invalidated as well, so its views are refreshed together with this
        // layout's.
        this.loading.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long pendingFlags = this.dirtyFlags;
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Still reports pending work when only the included binding has unflushed changes.
        if (this.loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 176 selects the title setter and 92 the onSelect setter; any other id returns false,
        // telling the caller this layout does not use that variable.
        if (176 == variableId) {
            setTitle((String) variable);
        } else if (92 != variableId) {
            return false;
        } else {
            setOnSelect((kotlin.jvm.functions.Function0) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderModel((IconTextBinding) object, fieldId);
    }

    private boolean onChangeHeaderModel(IconTextBinding loadingBinding, int fieldId) {
        // Field id 0 is the catch-all change of the header; it sets bit 1 and reports that a
        // rebind is needed, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setOnSelect(kotlin.jvm.functions.Function0 function0) {
        this.onSelect = function0;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setter called during binding sets
            // fresh bits for the next pass instead of losing them.
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        kotlin.jvm.functions.Function0 onSelect = this.onSelect;
        // 10 is title (2) plus full rebind (8). After only setTitle the flags are 2: 2 & 10 is
        // nonzero, so the label updates, while 2 & 12 is zero, so setMeta is skipped.
        long titleDirty = currentDirtyFlags & 10;
        if ((currentDirtyFlags & 12) != 0) {
            this.loading.setMeta(onSelect);
        }
        if (titleDirty != 0) {
            this.loading.setLabel(title);
        }
        if ((currentDirtyFlags & 8) != 0 && !this.tabListenerAdded) {
            // The tab layout setup runs only once, on the first full rebind, not whenever title or
            // onSelect changes.
            this.tabListenerAdded = true;
            this.tabLayout.addOnTabSelectedListener(CommonDefaults.createTabSelectedListener());
        }
        // Runs the include's pending bindings at once so its views match the values just passed.
        ViewDataBinding.executeBindingsOn(this.loading);
    }
}
