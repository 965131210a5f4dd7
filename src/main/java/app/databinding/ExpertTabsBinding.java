/*
 * Binds a tab layout and a view pager to an expert profile view model. The setters record the
 * fragment manager, the tab listener and the view model and set dirty bits. executeBindings later
 * reads the profile LiveData, builds a pager adapter from the profile's pager strategy, rebuilds
 * the tabs and swaps the tab listener. The profile LiveData is observed as local field 0, so a new
 * profile value comes back through onFieldChange and onProfileChanged, sets bit 0x1 and triggers
 * another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import selriro.AuthenticSelriRoViewModel;
import selriro.SelriRoTabs;
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo;
import pager2.CachedPagerStrategy;
import bindingadapters.TabLayoutKt;
import app.ui.dimen.TabAttacher;

public class ExpertTabsBinding extends SelriRoBinding2 {

    // Included layouts
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    // Views
    private static final SparseIntArray viewIdMap = null;
    /**
     * Root view, taken from slot 0 of the mapped bindings; slots 1 and 2 hold the view pager and
     * tab layout that are passed to the superclass.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 profile value, 0x2 fragment manager, 0x4 tab listener, 0x8 view model, 0x10
     * full rebind. The field starts as all ones, but the constructor's invalidateAll replaces that
     * with 0x10.
     */
    private long dirtyFlags = -1;
    /**
     * Tab listener currently added to the tab layout by this binding.
     */
    private TabLayout.OnTabSelectedListener boundOnTabSelected;

    public ExpertTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped; with no view id map, the views are found only through their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingInfo, viewIdMap));
    }

    /**
     * Only field id 0, a change of the LiveData's own value, marks the profile dirty; any other id
     * is reported as not handled.
     */
    private boolean onProfileChanged(androidx.lifecycle.LiveData<AuthenticSelriRo> profileLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit,
            // which every mask in executeBindings includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the profile LiveData registered in executeBindings; the
                // superclass is given a local field count of 1, so no other field exists.
                return onProfileChanged((androidx.lifecycle.LiveData<AuthenticSelriRo>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (31 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (140 == variableId) {
            setOnTabSelected((TabLayout.OnTabSelectedListener) variable);
        }
        else if (183 == variableId) {
            setPagerAdapter((AuthenticSelriRoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnTabSelected(TabLayout.OnTabSelectedListener onTabSelected) {
        this.mOnTabSelected = onTabSelected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setPagerAdapter(AuthenticSelriRoViewModel pagerAdapter) {
        this.mPagerAdapter = pagerAdapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are read and cleared under the lock, so a setter call that arrives during
            // the pass leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        FragmentManager fragmentManager = this.mFragmentManager;
        TabLayout.OnTabSelectedListener onTabSelected = this.mOnTabSelected;
        AuthenticSelriRoViewModel pagerAdapterViewModel = this.mPagerAdapter;
        androidx.lifecycle.LiveData<AuthenticSelriRo> pagerAdapterProfile = null;
        androidx.fragment.app.FragmentStatePagerAdapter adapter = null;
        List pagerAdapterProfileGetValueTabInfos = null;
        AuthenticSelriRo pagerAdapterProfileGetValue = null;

        // Mask 0x1b covers the profile, fragment manager, view model and full rebind. A fragment
        // manager change alone (0x2) rebuilds and reattaches the adapter but skips the tab
        // rebuild, because 0x19 leaves out 0x2.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (pagerAdapterViewModel != null) {
                // read pagerAdapterViewModel.profile
                pagerAdapterProfile = pagerAdapterViewModel.getProfile();
            }
            // Called even when the view model or its profile is null, so the observer on the
            // previous LiveData is dropped and field 0 always follows the current one.
            updateLiveDataRegistration(0, pagerAdapterProfile);


            if (pagerAdapterProfile != null) {
                // read pagerAdapterViewModel.profile's current value
                pagerAdapterProfileGetValue = pagerAdapterProfile.getValue();
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    if (pagerAdapterProfileGetValue != null) {
                        // read the profile's tabInfos
                        pagerAdapterProfileGetValueTabInfos = pagerAdapterProfileGetValue.getTabInfos();
                    }
            }

                // Runs on every pass through the outer block, even when the tab-info read above
                // was skipped. It receives null when there is no profile value, and the adapter
                // stays null when no strategy comes back.
                CachedPagerStrategy pagerStrategy = SelriRoTabs.create(pagerAdapterProfileGetValue);

                if (pagerStrategy != null) {
                    adapter = pagerStrategy.createAdapter(fragmentManager);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The previously added listener is removed before the new one is added, so replacing
            // the listener never leaves two attached; boundOnTabSelected then records the one
            // attached now.
            if (boundOnTabSelected != null) {
                this.tabLayout.removeOnTabSelectedListener(boundOnTabSelected);
            }
            if (onTabSelected != null) {
                this.tabLayout.addOnTabSelectedListener(onTabSelected);
            }
            boundOnTabSelected = onTabSelected;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The tab infos are null here when the view model, its profile or the profile value is
            // missing.
            TabLayoutKt.setProfileTab(this.tabLayout, pagerAdapterProfileGetValueTabInfos, 0, this.viewPager);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Runs after the tabs are set up, and receives a null adapter when no pager strategy
            // was created.
            TabAttacher.attach(this.viewPager, adapter, 0);
        }
    }

    private ExpertTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were needed only by mapBindings to locate these views, so they are
        // cleared.
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything.
        invalidateAll();
    }
}
