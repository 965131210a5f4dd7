/*
 * Binds a tabbed pager screen driven by a view model held in tabsHolder. Each pass reads the view
 * model's error, categories, selected-category and loading streams and registers them for
 * observation in local slots 0, 1, 3 and 4. From them it derives visibilities, a pager adapter and
 * a selected tab index. When a stream changes, onFieldChange sets its dirty bit, so only the
 * dependent view writes rerun. The setters for the page listener, fragment manager and view model
 * each set their own bit. The included search header gets fixed text and type after invalidation
 * and is flushed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import bindingadapters.AppBarLayoutKt;
import bindingadapters.ViewGroupKt;
import app.ui.dimen.CommonDefaults;
import app.ui.dimen.TabAttacher;
import model.SearchType;
import fortune.list.AuthenticCategoryAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject;
import jp.quatenex.linefortune.android.model.remote.TopCategory;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory;
import pager2.CachedPagerStrategy;
import kotlinx.coroutines.flow.StateFlow;
import welreno.AuthenticCategoryFilterKt;
import welreno.AuthenticFortuneViewModel;

public class MainBinding extends MainPageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. Slot 2, the collapsing toolbar, includes include_fortune_search at index
        // 8; the app bar view and the fragment container are id-only at 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
                new String[] {"include_fortune_search"},
                new int[] {8},
                new int[] {R.layout.include_fortune_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainAppbarView, 9);
        sViewsWithIds.put(R.id.fr_container, 10);
    }
    /**
     * Bits: 0x1 error, 0x2 categories, 0x4 search header, 0x8 selected category, 0x10 loading,
     * 0x20 page listener, 0x40 fragment manager, 0x80 view model, 0x100 full invalidation. Higher
     * bits are set only on the local copy during a pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    private final android.view.View mEmptyView;

    public MainBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root,
                        11,
                        sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The five local field slots match the five onFieldChange cases; the root
        // CoordinatorLayout (index 0) and the empty view (index 3) are kept as private fields.
        super(bindingComponent, root, 5,
                        (com.google.android.material.appbar.AppBarLayout) bindings[1],
                        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2],
                        (app.databinding.ExpertCardBinding3) bindings[8],
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                        (jp.quatenex.linefortune.android.page.main.MainAppBarView) bindings[9],
                        (android.widget.ProgressBar) bindings[6],
                        (com.google.android.material.tabs.TabLayout) bindings[5],
                        (android.widget.FrameLayout) bindings[7],
                        (androidx.viewpager.widget.ViewPager) bindings[4]
                        );
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.headerBinding);
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mEmptyView = (android.view.View) bindings[3];
        this.mEmptyView.setTag(null);
        this.progressBar.setTag(null);
        this.tabLayout.setTag(null);
        this.pagerContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every mask tested in executeBindings includes 0x100, so
                // all branches rerun.
                mDirtyFlags = 0x100L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateLiveDataRegistration and
        // updateStateFlowRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeError((androidx.lifecycle.LiveData<java.lang.Exception>) object, fieldId);
            case 1 :
                return onChangeCategories((androidx.lifecycle.LiveData<List<TopCategory>>) object, fieldId);
            case 2 :
                return onChangeSearchBar((app.databinding.ExpertCardBinding3) object, fieldId);
            case 3 :
                return onChangeSelectedCategory((StateFlow<TopCategory>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(androidx.lifecycle.LiveData<java.lang.Exception> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategories(androidx.lifecycle.LiveData<List<TopCategory>> Categories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(app.databinding.ExpertCardBinding3 SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedCategory(StateFlow<TopCategory> SelectedCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 148, 31 and 183 go to the page listener, the fragment manager and the view model;
        // any other id returns false.
        if (148 == variableId) {
            setPageChangeListener((ViewPager.OnPageChangeListener) variable);
        }
        else if (31 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (183 == variableId) {
            setTabsHolder((AuthenticFortuneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageChangeListener(@Nullable ViewPager.OnPageChangeListener PageChangeListener) {
        this.pageChangeListener = PageChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setTabsHolder(@Nullable AuthenticFortuneViewModel TabsHolder) {
        // Bit 0x80 is inside the error, categories and loading masks, so a new view model causes
        // every stream to be read and registered again.
        this.tabsHolder = TabsHolder;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
        // Bit 0x40 is only in the 0x1ca mask, so a new fragment manager only rebuilds the pager
        // adapter.
        this.fragmentManager = FragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        FragmentManager fragmentManager = this.fragmentManager;
        AuthenticFortuneViewModel tabsHolder = this.tabsHolder;
        java.lang.Boolean loading = null;
        int errorVisibility;
        int selectedIndex;
        androidx.fragment.app.FragmentStatePagerAdapter pagerAdapter;
        int progressVisibility;
        java.lang.Exception error;
        int pagerContainerVisibility;
        boolean noError;

        // 0x1db is the union of the three stream masks below. When it misses, the defaults in the
        // else branch are filled but not read, because each later write is guarded by a narrower
        // mask.
        if (((dirtyFlags & 0x1db) != 0)) {

            // 0x181 is the error bit, the view-model bit or invalidation.
            if (((dirtyFlags & 0x181) != 0)) {
                androidx.lifecycle.LiveData<java.lang.Exception> errorData = null;
                if (tabsHolder != null) {
                    // read tabsHolder.error
                    errorData = tabsHolder.getError();
                }

                // Points observation in slot 0 at the current error LiveData; with a null view
                // model, null is registered.
                updateLiveDataRegistration(0, errorData);

                error = null;
                if (errorData != null) {
                    error = errorData.getValue();
                }

                // A null error counts as no error. For example, a non-null exception makes the
                // empty view and the pager GONE and passes false to setExpanded below.
                noError = (error) == (null);
                if((dirtyFlags & 0x181) != 0) {
                    if(noError) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read tabsHolder.error value == null ? View.VISIBLE : View.GONE
                errorVisibility = ((noError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                errorVisibility = View.VISIBLE;
                noError = false;
                error = null;
            }

            // 0x1ca is categories 0x2, selected category 0x8, fragment manager 0x40, view model
            // 0x80 or invalidation 0x100.
            if ((dirtyFlags & 0x1ca) != 0) {
                androidx.lifecycle.LiveData<List<TopCategory>> categories = null;
                StateFlow<TopCategory> selectedCategory = null;
                if (tabsHolder != null) {
                    categories = tabsHolder.getCategories();
                    selectedCategory = tabsHolder.getSelectedCategoryFlow();
                }

                updateLiveDataRegistration(1, categories);
                // The selected category is a StateFlow, so it goes through the StateFlow
                // registration helper in slot 3 rather than the LiveData path.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, selectedCategory);

                List categoryList = categories != null ? categories.getValue() : null;
                AbstractRemoteObject selectedCategoryValue = null;
                if (selectedCategory != null) {
                    selectedCategoryValue = (TopCategory) selectedCategory.getValue();
                }
                // The category list is filtered through getAuthenticOnly before the pager strategy
                // is built from it.
                List<AuthenticTopCategory> authenticCategories = AuthenticCategoryFilterKt.getAuthenticOnly(categoryList);
                // With no selected category the id defaults to 0; with a null view model the index
                // falls back to tab 0.
                long selectedCategoryId = selectedCategoryValue != null ? selectedCategoryValue.getId() : 0L;
                CachedPagerStrategy strategy = AuthenticCategoryAdapter.create(authenticCategories);
                selectedIndex = tabsHolder != null ? tabsHolder.getCategoryIndex(Long.valueOf(selectedCategoryId)) : 0;
                // A null strategy yields a null adapter, which is still handed to
                // TabAttacher.attach below.
                if (strategy != null) {
                    pagerAdapter = strategy.createAdapter(fragmentManager);
                } else {
                    pagerAdapter = null;
                }
            } else {
                pagerAdapter = null;
                selectedIndex = 0;
            }

            if ((dirtyFlags & 0x190) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> loadingData = null;
                if (tabsHolder != null) {
                    // read tabsHolder.loading
                    loadingData = tabsHolder.getLoading();
                }

                updateLiveDataRegistration(4, loadingData);

                // The local loading is null here, so a missing LiveData or a null value unboxes to
                // false.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : loading);
                if((dirtyFlags & 0x190) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // Loading shows the progress bar and hides the pager container; not loading gives
                // GONE for the bar and VISIBLE for the container.
                progressVisibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                pagerContainerVisibility = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            } else {
                progressVisibility = View.VISIBLE;
                pagerContainerVisibility = View.VISIBLE;
            }
        } else {
            error = null;
            pagerAdapter = null;
            progressVisibility = View.VISIBLE;
            errorVisibility = View.VISIBLE;
            noError = false;
            pagerContainerVisibility = View.VISIBLE;
            selectedIndex = 0;
        }
        if ((dirtyFlags & 0x181) != 0) {
                // The app bar, the empty view, the error display and the pager all take their
                // error state from the same snapshot.
                AppBarLayoutKt.setExpanded(this.appBar, noError, java.lang.Boolean.FALSE);
                this.mEmptyView.setVisibility(errorVisibility);
                ViewGroupKt.showError(this.pagerContainer, error, tabsHolder);
                this.viewPager.setVisibility(errorVisibility);
        }
        // One-time setup after invalidation: header placeholder text, the AUTHENTIC search type, a
        // tab-selected listener and an offscreen page limit of 1.
        if ((dirtyFlags & 0x100) != 0) {
                this.headerBinding.setName(getRoot().getResources().getString(R.string.talkfortunetab_placeholder_searchbytalkfortuneexpert));
                this.headerBinding.setExpert(SearchType.AUTHENTIC);
                this.tabLayout.addOnTabSelectedListener(CommonDefaults.createTabSelectedListener());
                this.viewPager.setOffscreenPageLimit(1);
        }
        if ((dirtyFlags & 0x190) != 0) {
                this.progressBar.setVisibility(progressVisibility);
                this.pagerContainer.setVisibility(pagerContainerVisibility);
        }
        // 0x120 is the page-listener bit or invalidation.
        if ((dirtyFlags & 0x120) != 0) {
                this.viewPager.setOnPageChangeListener(pageChangeListener);
        }
        if ((dirtyFlags & 0x1ca) != 0) {
                // The adapter and the selected index are attached together, so the index applies
                // to the adapter built in this pass.
                TabAttacher.attach(this.viewPager, pagerAdapter, selectedIndex);
        }
        // Flushes the header binding so the name and type set above apply in this pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
