/*
 * Binds a tabbed pager screen made of a tab layout, a swipe-controlled view pager and an included
 * editable title bar. It is fed by a tab-selection listener and a CouponViewModel whose mode
 * LiveData drives the title bar item and whether swiping is allowed. Setters store a variable, set
 * a dirty bit and request a rebind; executeBindings later snapshots the bits and updates only the
 * views those bits cover. The mode LiveData is observed as local field 0, so its changes return
 * through onFieldChange and set their own bit. The included title bar is executed at the end of
 * each pass so values pushed into it are applied in that same pass.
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

import app.edit.EditMode;
import app.edit.SelectionViewModel;
import valnovia.CouponViewModel;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.widget.SwipeControlViewPager;

public class ActivityValnoViaBinding extends TabPagerBinding3 {

    /**
     * Sized to the six-entry view array that mapBindings builds; the static block registers the
     * title bar include at index 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 0x1 means the mode LiveData changed, 0x2 the title bar state, 0x4 the tab listener, 0x8
     * the pager state, and 0x10 a full refresh. Starting at -1 sets every bit until the first
     * pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Remembers the listener actually attached to the tab layout, so the next pass can detach
     * exactly that one before attaching a replacement.
     */
    private TabLayout.OnTabSelectedListener boundTabListener;

    public ActivityValnoViaBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Sets bit 0x2 only for field id 0, a change of the whole included binding. Other ids return
     * false, and a false return makes the base class skip the rebind.
     */
    private boolean onChangeEditState(ImageTextBinding editState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the mode LiveData registered as local field 0 emits. Bit 0x1 falls inside the
     * pager mask 0x19, so the next pass re-reads the mode.
     */
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<EditMode> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The included title bar keeps its own dirty state, so pending work there also counts for
        // this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any partial bits with the full-refresh bit,
            // because both masks used in executeBindings contain 0x10.
            dirtyFlags = 16L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEditState((ImageTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (140 == variableId) {
            setTabListener((TabLayout.OnTabSelectedListener) value);
        } else if (183 == variableId) {
            setPagerState((CouponViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabListener(TabLayout.OnTabSelectedListener tabListener) {
        // The listener is only stored here; attaching it to the tab layout waits for
        // executeBindings, where the old one is removed first.
        this.onTabSelectedListener = tabListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setPagerState(CouponViewModel pagerState) {
        this.pagerState = pagerState;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabLayout.OnTabSelectedListener tabListener = this.onTabSelectedListener;
        SelectionViewModel pagerState = this.pagerState;

        // For example, after only setPagerState the flags are 0x8: 0x8 & 0x19 is nonzero, so the
        // mode is bound, while 0x8 & 0x14 is 0, so the tab listener is left as it is.
        long dirtyFlagsForTabL = dirtyFlags & 0x14L;
        long dirtyFlagsForPagerState = dirtyFlags & 0x19L;

        EditMode mode = null;
        androidx.lifecycle.LiveData<EditMode> titlePagerState = null;
        boolean editEnable = false;

        // Nonzero only on a full refresh, which is when the fixed subtitle text is set.
        long temp = dirtyFlags & 0x10L;
        if (dirtyFlagsForPagerState != 0) {
            // Read pagerStateMode
            titlePagerState = pagerState != null ? pagerState.getMode() : null;
            // Re-registering on every pager change moves the observer to the new model's LiveData;
            // passing null drops the old observation.
            updateLiveDataRegistration(0, titlePagerState);

            // A null model or an empty LiveData leaves mode null, and null is not EDIT, so swiping
            // stays on.
            mode = titlePagerState != null ? titlePagerState.getValue() : null;
            // Swiping stays enabled unless the pager is in edit mode
            editEnable = mode != EditMode.EDIT;
        }

        if (dirtyFlagsForTabL != 0) {
            // Detaching first keeps a swapped listener from receiving tab events alongside its
            // replacement; a null new listener just detaches.
            if (boundTabListener != null) {
                tabLayout.removeOnTabSelectedListener(boundTabListener);
            }
            if (tabListener != null) {
                tabLayout.addOnTabSelectedListener(tabListener);
            }
            boundTabListener = tabListener;
        }

        if (dirtyFlagsForPagerState != 0) {
            titleBar.setItem(mode);
            viewPager.setSwipeEnable(editEnable);
        }

        if (temp != 0) {
            titleBar.setSubtitle(getRoot().getResources().getString(R.string.history_title_consultationhistory));
        }

        // Applies the values just set on the title bar now instead of waiting for its own
        // scheduled rebind.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    private ActivityValnoViaBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The argument 2 gives the number of local observable fields: the mode LiveData (0) and
        // the title bar (1). Indices 0 to 5 follow the static include and id tables.
        super(bindingComponent, root, 2, (LinearLayout) objects[0],
                (ConstraintLayout) objects[4],
                (ProgressBar) objects[5],
                (TabLayout) objects[1],
                (ImageTextBinding) objects[3],
                (SwipeControlViewPager) objects[2]);
        // Clearing the tags that mapBindings read keeps these views from being taken as unbound
        // binding targets later.
        container.setTag(null);
        tabLayout.setTag(null);
        setContainedBinding(titleBar);
        viewPager.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings binds every view.
        invalidateAll();
    }

    static {
        // The title bar layout is included inside the root (index 0) and stored at array index 3.
        // The content and progress views are found only by id at indices 4 and 5.
        INCLUDES.setIncludes(0, new String[]{"include_editable_title_bar"}, new int[]{3}, new int[]{R.layout.include_editable_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content, 4);
        VIEWS_WITH_IDS.put(R.id.progress, 5);
    }
}
