/*
 * Binds a tab screen: a TabLayout that receives a selection listener, and an included title bar
 * whose title comes from a string resource. setTabListener sets bit 0x2. invalidateAll sets 0x4
 * and invalidates the header. A change in the header's observed property 0 sets 0x1.
 * executeBindings adds the listener when 0x2 or 0x4 is set, sets the header title only on a full
 * rebind, and always flushes the header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.widget.SwipeControlViewPager;

public class FortuneTabBinding extends SwipeTabBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FortuneTabBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 and 1 are the LinearLayout and the TabLayout, 2 is the title-bar include,
        // and 3 to 5 are the content, view pager and progress views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FortuneTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields; field 0 is the header binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[5]
            , (TabLayout) bindings[1]
            , (StringAndClickBinding) bindings[2]
            , (SwipeControlViewPager) bindings[4]
            );
        this.container.setTag(null);
        this.tabLayout.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because executeBindings sets its title and
        // flushes it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits and covers both the listener and the title masks.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the header, is handled; any other field returns false.
                return onTitleBarChanged((StringAndClickBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(StringAndClickBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only property id 0 of the header sets 0x1, and returning true reports that the
            // change was handled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the header so both bindings share it.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            // The cast fails at runtime if the variable is not a TabLayout.OnTabSelectedListener.
            setTabListener((TabLayout.OnTabSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabListener(TabLayout.OnTabSelectedListener TabListener) {
        this.mTabListener = TabListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabLayout.OnTabSelectedListener tabListener = mTabListener;

        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: runs when the listener is set or on a full rebind, adding the current
            // listener to the tab layout.
            this.tabLayout.addOnTabSelectedListener(tabListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is read from resources only on a full rebind (0x4).
            this.header.setTitle(getRoot().getResources().getString(R.string.dailyfortune_title_empty));
        }
        // Runs on every pass so the header applies its title and any changes of its own.
        ViewDataBinding.executeBindingsOn(header);
    }

    static {
        // Six slots; the include_title_bar layout in root 0 fills index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"include_title_bar"},
            new int[] {2}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
}
