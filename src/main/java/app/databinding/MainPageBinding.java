/*
 * Binds a page made of an app bar, a collapsing toolbar holding an included search header, a tab
 * strip, a pager and a progress bar to a WelreNoViewModel, a FragmentManager and a page-change
 * listener. The view model's error, categories and loading LiveData and its selected-category
 * StateFlow are registered under local field ids 0, 1, 4 and 3. When one of them emits,
 * onFieldChange sets its dirty bit, and executeBindings recomputes only the groups that depend on
 * it. The error decides app bar expansion and pager visibility, the categories and selected
 * category produce the tabs and a pager adapter, and loading swaps the progress bar with the pager
 * container. The included header is invalidated, checked for pending work, handed the lifecycle
 * owner and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.talk.TalkCategoryList;
import app.ui.dimen.CommonDefaults;
import app.ui.dimen.TabAttacher;
import bindingadapters.AppBarLayoutKt;
import bindingadapters.TabLayoutKt;
import bindingadapters.ViewGroupKt;
import model.SearchType;
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject;
import jp.quatenex.linefortune.android.model.remote.TopCategory;
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory;
import jp.quatenex.linefortune.android.page.main.MainAppBarView;
import kotlinx.coroutines.flow.StateFlow;
import pager2.CachedPagerStrategy;
import welreno.TalkCategoryFilter;
import welreno.WelreNoViewModel;

public class MainPageBinding extends MainTabsBinding {

	// includes (includes into this layout)
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	// views
	@NonNull
	private final CoordinatorLayout coordinatorRoot;
	@NonNull
	private final View shadowView;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x100
	 * before the first pass.
	 */
	private long dirtyFlags = -1L;
	static {
		// The bindings array has 11 slots; the included search layout goes into slot 8 and hangs
		// under slot 2, which the constructor casts to the collapsing toolbar.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(2,
			new String[] {"include_fortune_search"},
			new int[] {8}, new int[] {jp.quatenex.linefortune.android.R.layout.include_fortune_search});
	}
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Two views that carry no expressions are still captured by id into slots 9 and 10, which
		// the constructor passes on as the app bar view and the container layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.mainAppbarView, 9);
		sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.fr_container, 10);
	}

	public MainPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of local observed-field slots, matching the five cases handled in
		// onFieldChange.
		super(bindingComponent, root, 5
			, (AppBarLayout) bindings[1]
			, (CollapsingToolbarLayout) bindings[2]
			, (ExpertCardBinding3) bindings[8]
			, (ConstraintLayout) bindings[10]
			, (MainAppBarView) bindings[9]
			, (ProgressBar) bindings[6]
			, (TabLayout) bindings[5]
			, (FrameLayout) bindings[7]
			, (ViewPager) bindings[4]
			);
		this.appBar.setTag(null);
		this.collapsingToolbar.setTag(null);
		// Registers the included header as a child binding of this one, so the two are driven
		// together.
		setContainedBinding(this.header);
		this.coordinatorRoot = (CoordinatorLayout) bindings[0];
		this.coordinatorRoot.setTag(null);
		this.shadowView = (View) bindings[3];
		this.shadowView.setTag(null);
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
				dirtyFlags = 0x100L;
		}
		header.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (148 == variableId) {
			setOnPageChange((ViewPager.OnPageChangeListener) variable);
		}
		else if (31 == variableId) {
			setFragmentManager((FragmentManager) variable);
		}
		else if (183 == variableId) {
			setViewModel((WelreNoViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
		this.fragmentManager = FragmentManager;
		synchronized(this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	public void setOnPageChange(@Nullable ViewPager.OnPageChangeListener OnPageChange) {
		this.onPageChange = OnPageChange;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable WelreNoViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(183);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number passed to the registration calls in executeBindings.
		// Each handler accepts only fieldId 0 and then sets the matching bit from the mapping
		// below, so the next pass rereads that value; any other fieldId returns false and changes
		// nothing.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelError((LiveData<Exception>) object, fieldId);
			case 1 :
				return onChangeViewModelCategories((LiveData<List<TopCategory>>) object, fieldId);
			case 2 :
				return onChangeIncludeSearch((ExpertCardBinding3) object, fieldId);
			case 3 :
				return onChangeSelectedCategory((StateFlow<TopCategory>) object, fieldId);
			case 4 :
				return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelError(LiveData<Exception> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCategories(LiveData<List<TopCategory>> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeIncludeSearch(ExpertCardBinding3 IncludeSearch, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSelectedCategory(StateFlow<TopCategory> SelectedCategory, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLoading(LiveData<Boolean> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ViewPager.OnPageChangeListener onPageChange = this.onPageChange;
		FragmentManager fragmentManager = this.fragmentManager;
		WelreNoViewModel viewModel = this.viewModel;
		Exception viewModelErrorGetValue = null;
		int viewModelErrorViewVisibility = 0;
		int viewModelCategoryPosition = 0;
		int progressVisibility = 0;
		androidx.fragment.app.FragmentStatePagerAdapter pagerAdapter = null;
		List<TalkTopCategory> viewModelCategoriesListUtilsAsTalkCategories = null;
		int pagerContainerVisibility = 0;
		boolean viewModelErrorGetValueIsNull = false;

		// 0x1db is the union of the three computation masks below. Each of them includes 0x80
		// (view model replaced) and 0x100 (full refresh), so a new view model recomputes the
		// error, categories and loading groups together.
		if ((dirtyFlags & 0x1dbL) != 0) {
			if ((dirtyFlags & 0x181L) != 0) {
				LiveData<Exception> viewModelError = null;
				if (viewModel != null) {
					// read viewModel.getError()
					viewModelError = viewModel.getError();
				}
				// Registering again on every pass makes slot 0 follow the current view model's
				// error LiveData, so replacing the view model moves the observation to the new
				// source.
				updateLiveDataRegistration(0, viewModelError);

				if (viewModelError != null) {
					viewModelErrorGetValue = viewModelError.getValue();
				}
				// Example: an error value of null makes this true, so the shadow view and pager
				// are VISIBLE and the app bar is expanded; a non-null Exception makes both views
				// GONE and passes false to setExpanded.
				viewModelErrorGetValueIsNull = ((viewModelErrorGetValue) == null);
				if((dirtyFlags & 0x181L) != 0) {
					if(viewModelErrorGetValueIsNull) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
				// read viewModel.getError().getValue() == null ? View.VISIBLE : View.GONE
				viewModelErrorViewVisibility = (viewModelErrorGetValueIsNull ? (View.VISIBLE) : (View.GONE));
			}
			// Mask 0x1ca covers categories (0x2), the selected category (0x8), the fragment
			// manager (0x40), the view model and a full refresh. The adapter needs the fragment
			// manager but the tabs do not, which is why the tab binding below uses 0x18a, the same
			// mask without 0x40.
			if ((dirtyFlags & 0x1caL) != 0) {
				LiveData<List<TopCategory>> viewModelCategories = null;
				StateFlow<TopCategory> selectedCategory = null;
				if (viewModel != null) {
					viewModelCategories = viewModel.getCategories();
					selectedCategory = viewModel.getSelectedCategoryFlow();
				}
				updateLiveDataRegistration(1, viewModelCategories);
				// The selected category comes from a StateFlow rather than LiveData, so it needs
				// the separate registration helper and has its own slot 3.
				androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, selectedCategory);

				List viewModelCategoriesGetValue = viewModelCategories != null ? viewModelCategories.getValue() : null;
				AbstractRemoteObject selectedCategoryValue;
				if (selectedCategory != null) {
					selectedCategoryValue = (TopCategory) selectedCategory.getValue();
				} else {
					selectedCategoryValue = null;
				}
				viewModelCategoriesListUtilsAsTalkCategories = TalkCategoryFilter.asTalkCategories(viewModelCategoriesGetValue);
				// With no selected category the id falls back to 0L, and the view model's
				// getCategoryIndex decides which position that maps to.
				long selectedCategoryId = selectedCategoryValue != null ? selectedCategoryValue.getId() : 0L;
				// The categories are filtered into talk categories and wrapped into a pager
				// strategy, and an adapter is created from that strategy with the current fragment
				// manager; if the strategy is null, pagerAdapter stays null.
				CachedPagerStrategy viewModelPagerFactoryGetValueCachedPagerStrategy = TalkCategoryList.of(viewModelCategoriesListUtilsAsTalkCategories);
				if (viewModel != null) {
					viewModelCategoryPosition = viewModel.getCategoryIndex(selectedCategoryId);
				}
				if (viewModelPagerFactoryGetValueCachedPagerStrategy != null) {
					pagerAdapter = viewModelPagerFactoryGetValueCachedPagerStrategy.createAdapter(fragmentManager);
				}
			}
			if ((dirtyFlags & 0x190L) != 0) {
				LiveData<Boolean> viewModelLoading = null;
				if (viewModel != null) {
					// read viewModel.getLoading()
					viewModelLoading = viewModel.getLoading();
				}
				updateLiveDataRegistration(4, viewModelLoading);

				// safeUnbox turns a missing Boolean into false. With no loading value the progress
				// bar is therefore GONE and the pager container is VISIBLE.
				boolean viewModelLoadingGetValue1 = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
				if((dirtyFlags & 0x190L) != 0) {
					if(viewModelLoadingGetValue1) {
							dirtyFlags |= 0x400L;
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x200L;
							dirtyFlags |= 0x800L;
					}
				}
				progressVisibility = (viewModelLoadingGetValue1 ? (View.VISIBLE) : (View.GONE));
				pagerContainerVisibility = (viewModelLoadingGetValue1 ? (View.GONE) : (View.VISIBLE));
			}
		}
		if ((dirtyFlags & 0x181L) != 0) {
			// showError receives the raw error value, which may be null, together with the view
			// model, and it runs on the same bits that drive the visibility changes.
			AppBarLayoutKt.setExpanded(this.appBar, viewModelErrorGetValueIsNull, Boolean.FALSE);
			this.shadowView.setVisibility(viewModelErrorViewVisibility);
			ViewGroupKt.showError(this.pagerContainer, viewModelErrorGetValue, viewModel);
			this.viewPager.setVisibility(viewModelErrorViewVisibility);
		}
		// Bit 0x100 is set only by invalidateAll, so this setup (header text, selected state,
		// search type, tab listener and offscreen limit) runs on the first pass and again after
		// any later full refresh.
		if ((dirtyFlags & 0x100L) != 0) {
			this.header.setName(getRoot().getResources().getString(jp.quatenex.linefortune.android.R.string.talkfortunetab_placeholder_searchbytalkfortuneexpert));
			this.header.setSelected(Boolean.TRUE);
			this.header.setExpert(SearchType.TALK);
			this.tabLayout.addOnTabSelectedListener(CommonDefaults.createTabSelectedListener());
			this.viewPager.setOffscreenPageLimit(1);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			this.progressBar.setVisibility(progressVisibility);
			this.pagerContainer.setVisibility(pagerContainerVisibility);
		}
		if ((dirtyFlags & 0x18aL) != 0) {
			// The tabs are built from the filtered list and the computed position, and they are
			// tied to the same viewPager that receives the adapter below.
			TabLayoutKt.setFortuneCategoryTab(this.tabLayout, viewModelCategoriesListUtilsAsTalkCategories, viewModelCategoryPosition, this.viewPager);
		}
		if ((dirtyFlags & 0x120L) != 0) {
			this.viewPager.setOnPageChangeListener(onPageChange);
		}
		if ((dirtyFlags & 0x1caL) != 0) {
			// bindAdapter gets the same position that was given to the tab strip, so the pager and
			// the tabs start on the same category.
			TabAttacher.bindAdapter(this.viewPager, pagerAdapter, viewModelCategoryPosition);
		}
		// The header runs its own pending bindings only after this pass has pushed its name,
		// selected state and search type into it.
		executeBindingsOn(this.header);
	}
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The owner is forwarded to the header as well, so values observed inside the included
		// layout follow the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		header.setLifecycleOwner(lifecycleOwner);
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.getError()
		flag 1 (0x2L): viewModel.getCategories()
		flag 2 (0x4L): includeSearch
		flag 3 (0x8L): selectedCategory
		flag 4 (0x10L): viewModel.getLoading()
		flag 5 (0x20L): onPageChange
		flag 6 (0x40L): fragmentManager
		flag 7 (0x80L): viewModel
		flag 8 (0x100L): null
		flag 9 (0x200L): loading false
		flag 10 (0x400L): loading true
		flag 11 (0x800L): loading false
		flag 12 (0x1000L): loading true
		flag 13 (0x2000L): viewModel.getError().getValue() != null
		flag 14 (0x4000L): viewModel.getError().getValue() == null
	flag mapping end*/
}
