/*
 * Binds the header of a tabbed screen to a view model: one text view shows the view model's
 * birthday LiveData, and another view gets the view model's click listener. setTabHandler sets bit
 * 2, a change in the observed LiveData (local field 0) sets bit 1 through onFieldChange, and bit 4
 * is the full rebind. executeBindings registers the LiveData again on each relevant pass, so the
 * observed instance follows the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.fortune.tomorrow.FortuneDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.quatenex.linefortune.android.R;
import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.widget.SwipeControlViewPager;

public class MainTabsBinding2 extends SwipeTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        // Ids 3 to 6 map the content, tabs, tab line and pager, which the constructor passes to
        // the base class by slot.
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.tabs, 4);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.line_tab, 5);
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.view_pager, 6);
    }

    private final TextView titleView;
    private long dirtyFlags = -1L;

    public MainTabsBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument 1 reserves one observable-field slot, which the birthday LiveData
        // takes at index 0.
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[3], (View) objArr[5], (TabLayout) objArr[4], (TextView) objArr[1], (SwipeControlViewPager) objArr[6]);
        this.topLayout.setTag(null);
        this.titleView = (TextView) objArr[2];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Bit 4 matches mask 7 and mask 6, so the first pass sets both the text and the click
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings.
                return onStringChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStringChanged(MutableLiveData<String> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed. Setting only bit 1 refreshes the text
            // (mask 7) and leaves the click path (mask 6) alone, and returning true asks for a
            // rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 183:
                setTabHandler((FortuneDetailViewModel) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        View.OnClickListener clickListener;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FortuneDetailViewModel tabHandler = this.mTabHandler;
        long titleDirty = 7 & currentDirtyFlags;
        String birthday = null;
        if (titleDirty != 0) {
            LiveData birthdayData = tabHandler != null ? tabHandler.getBirthday() : null;
            // Registering at slot 0 replaces the previous observed LiveData, so swapping the view
            // model stops updates from the old one.
            updateLiveDataRegistration(0, birthdayData);
            if (birthdayData != null) {
                birthday = (String) birthdayData.getValue();
            }
            // For example, a LiveData change alone gives flags 1: 1 & 6 is 0, so no listener is
            // fetched and the setOnClick below is skipped, which keeps the current listener.
            if ((currentDirtyFlags & 6) == 0 || tabHandler == null) {
                clickListener = null;
            } else {
                clickListener = tabHandler.getClickListener();
            }
        } else {
            clickListener = null;
        }
        if ((currentDirtyFlags & 6) != 0) {
            app.ui.dimen.ViewBindingAdapter.setOnClick(this.titleView, clickListener);
        }
        // A null view model or null LiveData leaves birthday null, and null is passed to the text
        // view.
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, birthday);
        }
    }

    @Override
    public void setTabHandler(FortuneDetailViewModel tabHandler) {
        this.mTabHandler = tabHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
}
