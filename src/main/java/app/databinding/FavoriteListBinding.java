/*
 * Binds a tab screen whose pager swiping and toolbar item follow an edit mode, held as LiveData in
 * a tab-state view model, and whose tab layout receives a selection listener. The toolbar is an
 * included binding: invalidation, pending checks, the lifecycle owner and executeBindings are all
 * forwarded to it so it stays in step with this binding. The edit-mode LiveData is observed as
 * local field 0. A change there comes back through onFieldChange, which sets a dirty bit and leads
 * to another bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;

import app.edit.EditMode;
import app.edit.SelectionViewModel;
import jp.quatenex.linefortune.android.R;

public class FavoriteListBinding extends SwipeTabBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the layout at slot 0 includes the editable title bar as slot 3, and
        // content and progress are plain views found by id at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_editable_title_bar"}, 
            new int[] {3}, 
            new int[] {R.layout.include_editable_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    /**
     * Bits: 0x1 edit-mode LiveData, 0x2 toolbar binding, 0x4 tab listener, 0x8 tab state, 0x10
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public FavoriteListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FavoriteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the edit-mode LiveData (id 0) and the toolbar
        // binding (id 1).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (TabLayout) bindings[1]
            , (ImageTextBinding) bindings[3]
            , (jp.quatenex.linefortune.android.widget.SwipeControlViewPager) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Registers the toolbar as a child binding, so its work is tied to this binding's rebinds.
        setContainedBinding(toolbar);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Routes each local field id to its handler; unknown ids return false and cause no
                // rebind.
                return onChangeEditMode((LiveData<EditMode>) object, fieldId);
            case 1 :
                return onChangeToolbar((ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditMode(LiveData<EditMode> EditMode, int fieldId) {
        // Only field id 0 marks the edit mode dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ImageTextBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void  setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so LiveData it observes follows the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setOnTabSelected((TabLayout.OnTabSelectedListener) variable);
        }
        else if (183 == variableId) {
            setTabState((follow.SharedFortuneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTabSelected(TabLayout.OnTabSelectedListener OnTabSelected) {
        this.mOnTabSelected = OnTabSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setTabState(follow.SharedFortuneViewModel TabState) {
        this.mTabState = TabState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mode
        LiveData<EditMode> mode = null;
        // Mode.getValue() != EDIT
        boolean modeNotEditMode = false;
        // OnTabSelected
        TabLayout.OnTabSelectedListener onTabSelected = mOnTabSelected;
        // TabState
        SelectionViewModel tabState = mTabState;
        // Mode.getValue()
        EditMode modeGetValueAsEditMode = null;

        // 0x19 covers tab state, edit-mode change and full refresh. The registration is renewed
        // each time, so a replaced tab state swaps the observed LiveData. A null mode or value
        // counts as not EDIT, so swiping stays enabled.
        if ((dirtyFlags & 0x19L) != 0) {

                if (tabState != null) {
                    // read TabState.mode
                    mode = tabState.getMode();
                }

                updateLiveDataRegistration(0, mode);

                if (mode != null) {
                    // read Mode.getValue()
                    modeGetValueAsEditMode = mode.getValue();
                }
                if (modeGetValueAsEditMode != EditMode.EDIT) {
                    modeNotEditMode = true;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs when the listener is set or on a full refresh, and adds the current listener to
            // the tab layout.
            this.tabLayout.addOnTabSelectedListener(onTabSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.toolbar.setItem(modeGetValueAsEditMode);
            this.pager.setSwipeEnable(modeNotEditMode);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The subtitle comes from a fixed string resource, so only a full refresh sets it.
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.favoritelist_title_favoritelist));
        }
        // Runs the toolbar's pending bindings after its inputs above have been set.
        executeBindingsOn(toolbar);
    }
}
