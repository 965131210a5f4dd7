/*
 * Binds a tab layout and view pager of expert categories to a view model. Setters and observed
 * LiveData or StateFlow slots each set a bit in dirtyFlags and request a rebind; executeBindings
 * snapshots those bits and updates only the views whose inputs changed. The view model supplies
 * the loading state, the error, the category list and the selected category. The grade listener,
 * premium flag and expert grade feed a pager strategy that builds the adapter. The included action
 * header is kept in step by forwarding the lifecycle owner, invalidation and pending-binding
 * checks to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import bindingadapters.ViewGroupKt;
import welreno.TalkCategoryFilter;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject;
import jp.quatenex.linefortune.android.model.remote.TopCategory;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade;
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory;
import pager2.CachedPagerStrategy;
import kotlinx.coroutines.flow.StateFlow;
import app.talk.profile.CategorizedExpertsSection;
import app.talk.profile.TalkExpertCategoryViewModel;
import app.ui.dimen.TabAttacher;
import app.ui.dimen.CommonDefaults;

public class TopCategoryBinding extends ExpertTabBinding {
	/**
	 * Slot 1, the content layout, holds the include_action_header layout at index 6, which becomes
	 * loadingView. R.id.progress maps to index 7, the ProgressBar. The count of 8 must match the
	 * size passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;
	/**
	 * Bits 0 to 4 mark changes of the observed loading, error, header, categories and
	 * selected-category slots. Bits 5 to 11 mark the seven setters in declaration order, and bit
	 * 12 (4096) is set by invalidateAll. Bits 13 to 16 are only ever set in the local copy inside
	 * executeBindings.
	 */
	private long dirtyFlags = -1L;

	static {
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(1, new String[] { "include_action_header" },
		                new int[] { 6 },
		                new int[] { R.layout.include_action_header });
		viewIds = new SparseIntArray();
		viewIds.put(R.id.progress, 7);
	}

	public TopCategoryBinding(DataBindingComponent _bindingComponent, View _root) {
		// mapBindings walks the view tree and returns the 8-slot array of views and included
		// bindings, which the private constructor then casts by index.
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includes, viewIds));
	}

	private TopCategoryBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
		// Passes 5 as the local field count, one for each observable slot 0 to 4 handled in
		// onFieldChange.
		super(_bindingComponent, _root, 5
			, (FrameLayout) bindings[0]
			, (ConstraintLayout) bindings[1]
			, (View) bindings[2]
			, (IconTextBinding) bindings[6]
			, (ProgressBar) bindings[7]
			, (TabLayout) bindings[3]
			, (FrameLayout) bindings[5]
			, (ViewPager) bindings[4]
			);
		// Clears the tags that mapBindings relied on to locate these views.
		this.tabContainer.setTag(null);
		this.contentLayout.setTag(null);
		this.divider.setTag(null);
		setContainedBinding(this.loadingView);
		this.tabLayout.setTag(null);
		this.pagerContainer.setTag(null);
		this.viewPager.setTag(null);
		// After the root is tagged, invalidateAll schedules the first full bind.
		setRootTag(_root);
		invalidateAll();
	}

	private boolean onChangeHeader(IconTextBinding header, int fieldId) {
		// Only fieldId 0, a change of the whole observed object, marks the bit and returns true.
		// Any other field id returns false, so no rebind is requested; the four handlers below
		// follow the same rule.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeCategories(androidx.lifecycle.LiveData<List<TopCategory>> categories, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeSelectedCategory(StateFlow<TopCategory> selectedCategory, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeError(androidx.lifecycle.LiveData<Exception> error, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> loading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports pending work if any bit is set here, or if the included header has pending
			// bindings of its own.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return loadingView.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces all bits with bit 12 alone. Every mask in executeBindings contains bit 12,
			// so the next pass recomputes every view; the header is invalidated as well.
			dirtyFlags = 4096;
		}
		loadingView.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots match the registrations in executeBindings: 0 is loading, 1 is error, 3 is
		// categories and 4 is the selected category. Slot 2 routes to the header.
		if (localFieldId == 0) {
			return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
		} else if (localFieldId == 1) {
			return onChangeError((androidx.lifecycle.LiveData<Exception>) object, fieldId);
		} else if (localFieldId == 2) {
			return onChangeHeader((IconTextBinding) object, fieldId);
		} else if (localFieldId == 3) {
			return onChangeCategories((androidx.lifecycle.LiveData<List<TopCategory>>) object, fieldId);
		} else if (localFieldId == 4) {
			return onChangeSelectedCategory((StateFlow<TopCategory>) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding the owner lets the header observe its own LiveData on the same lifecycle.
		loadingView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// An unknown id returns false, telling the caller the variable does not belong to this
		// layout. A value of the wrong type throws ClassCastException on the cast.
		switch(variableId) {
			case 3 :
				setPremiumFlag((Boolean) variable);
				break;
			case 170 :
				setGradeListener((CategorizedExpertsSection) variable);
				break;
			case 92 :
				setExpertSelector((Function0) variable);
				break;
			case 31 :
				setFragmentManager((FragmentManager) variable);
				break;
			case 148 :
				setPageChangeListener((ViewPager.OnPageChangeListener) variable);
				break;
			case 35 :
				setExpertGrade((TalkExpertGrade) variable);
				break;
			case 183 :
				setGradeMapper((TalkExpertCategoryViewModel) variable);
				break;
			default:
				return false;
		}
		return true;
	}

	@Override
	public void setPremiumFlag(Boolean completeGrade) {
		// Each setter stores its value, sets its own bit (here bit 5) under the lock, notifies
		// observers with the variable id and requests a rebind. The setters below repeat this with
		// bits 6 to 11.
		this.mPremiumFlag = completeGrade;
		synchronized(this) {
			dirtyFlags |= (0x1L << 5);
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	
	@Override
	public void setGradeListener(CategorizedExpertsSection gradeListener) {
		this.mGradeListener = gradeListener;
		synchronized(this) {
			dirtyFlags |= (0x1L << 6);
		}
		notifyPropertyChanged(170);
		super.requestRebind();
	}
	
	@Override
	public void setExpertSelector(Function0 expertSelector) {
		this.mExpertSelector = expertSelector;
		synchronized(this) {
			dirtyFlags |= (0x1L << 7);
		}
		notifyPropertyChanged(92);
		super.requestRebind();
	}
	
	@Override
	public void setFragmentManager(FragmentManager fragmentManager) {
		this.mFragmentManager = fragmentManager;
		synchronized(this) {
			dirtyFlags |= (0x1L << 8);
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}
	
	@Override
	public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.mPageChangeListener = pageChangeListener;
		synchronized(this) {
			dirtyFlags |= (0x1L << 9);
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}
	
	@Override
	public void setExpertGrade(TalkExpertGrade expertGrade) {
		this.mExpertGrade = expertGrade;
		synchronized(this) {
			dirtyFlags |= (0x1L << 10);
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}
	
	@Override
	public void setGradeMapper(TalkExpertCategoryViewModel gradeMapper) {
		this.mGradeMapper = gradeMapper;
		synchronized(this) {
			dirtyFlags |= (0x1L << 11);
		}
		notifyPropertyChanged(183);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the bits under the lock means a change that arrives during this pass
		// sets fresh bits and triggers another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean completeGrade = this.mPremiumFlag;
		CategorizedExpertsSection gradeListener = this.mGradeListener;
		Function0 expertSelector = this.mExpertSelector;
		FragmentManager fragmentManager = this.mFragmentManager;
		ViewPager.OnPageChangeListener pageChangeListener = this.mPageChangeListener;
		TalkExpertGrade expertGrade = this.mExpertGrade;
		TalkExpertCategoryViewModel gradeMapper = this.mGradeMapper;
		androidx.fragment.app.FragmentStatePagerAdapter emptyAdapter = null;
		boolean loaded;
		Class itemClass;
		// 0x1d78 covers every pager input: categories, selected category, premium flag, grade
		// listener, fragment manager, expert grade, view model and full invalidation. With no
		// grade listener, itemClass stays null.
		if ((dirtyFlags & 0x1d78L) != 0L) {
			// safeUnbox turns a null Boolean into false.
			loaded = safeUnbox(completeGrade);
			if (gradeListener != null) {
				itemClass = gradeListener.getFragmentClass();
			} else {
				itemClass = null;
			}
		} else {
			loaded = false;
			itemClass = null;
		}
		int stateVisibility;
		Exception error;
		int categoryIndex;
		androidx.fragment.app.FragmentStatePagerAdapter pager;
		int contentVisibility;
		// 0x1d7b adds the loading and error bits to the pager mask. For example, after only
		// setExpertSelector, dirtyFlags is 0x80, which misses both masks. This block is then
		// skipped, and only the header's setMeta runs below.
		if ((dirtyFlags & 0x1d7bL) != 0L) {
			long loadingFlags = dirtyFlags & 0x1801L;
			// Starts as GONE and becomes VISIBLE only if the error check below finds no error or
			// is not re-run.
			contentVisibility = View.GONE;
			if (loadingFlags != 0L) {
				androidx.lifecycle.LiveData<Boolean> loading;
				if (gradeMapper != null) {
					loading = gradeMapper.getLoading();
				} else {
					loading = null;
				}
				// Registering slot 0 observes this LiveData, so a later value reaches
				// onChangeLoading. A null value removes the registration for the slot.
				updateLiveDataRegistration(0, loading);
				// A missing view model or an unset value counts as not loading, which leaves the
				// pager container shown.
				boolean isLoading = safeUnbox(loading != null ? loading.getValue() : null);
				if (loadingFlags != 0L) {
					// These bits go only into the local copy and record which branch the loading
					// value took in this pass.
					dirtyFlags |= isLoading ? 16384L : 8192L;
				}
				if (isLoading) {
					stateVisibility = View.GONE;
				} else {
					stateVisibility = View.VISIBLE;
				}
			} else {
				stateVisibility = View.VISIBLE;
			}
			// 0x1802 means the error LiveData, the view model or a full invalidation changed.
			long errorFlags = dirtyFlags & 0x1802L;
			if (errorFlags != 0L) {
				androidx.lifecycle.LiveData<Exception> errorData;
				if (gradeMapper != null) {
					errorData = gradeMapper.getError();
				} else {
					errorData = null;
				}
				boolean noError = true;
				updateLiveDataRegistration(1, errorData);
				if (errorData != null) {
					error = errorData.getValue();
				} else {
					error = null;
				}
				// Any non-null exception counts as an error and keeps the divider GONE.
				if (error != null) {
					noError = false;
				}
				if (errorFlags != 0L) {
					dirtyFlags |= noError ? 65536L : 32768L;
				}
				if (noError) {
					contentVisibility = View.VISIBLE;
				}
			} else {
				error = null;
				contentVisibility = View.VISIBLE;
			}
			if ((dirtyFlags & 0x1d78L) != 0L) {
				androidx.lifecycle.LiveData<List<TopCategory>> categoriesData;
				StateFlow<TopCategory> selectedCategory;
				if (gradeMapper != null) {
					categoriesData = gradeMapper.getCategories();
					selectedCategory = gradeMapper.getSelectedCategoryFlow();
				} else {
					categoriesData = null;
					selectedCategory = null;
				}
				updateLiveDataRegistration(3, categoriesData);
				// The selected category is a StateFlow, so it is registered through the StateFlow
				// helper on slot 4.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 4, selectedCategory);
				List categories = categoriesData != null ? categoriesData.getValue() : null;
				AbstractRemoteObject selected;
				if (selectedCategory != null) {
					selected = (TopCategory) selectedCategory.getValue();
				} else {
					selected = null;
				}
				List<TalkTopCategory> talkCategories = TalkCategoryFilter.asTalkCategories(categories);
				// With no selected category, id 0 is passed to getCategoryIndex. With no view
				// model, the index is 0.
				long selectedId = selected != null ? selected.getId() : 0L;
				CachedPagerStrategy pagerStrategy = CategorizedExpertsSection.create(talkCategories, itemClass, loaded, expertGrade);
				categoryIndex = gradeMapper != null ? gradeMapper.getCategoryIndex(Long.valueOf(selectedId)) : 0;
				// If create returned null, the adapter stays the null emptyAdapter.
				pager = pagerStrategy != null ? pagerStrategy.createAdapter(fragmentManager) : emptyAdapter;
			} else {
				pager = null;
				categoryIndex = 0;
			}
		} else {
			pager = null;
			error = null;
			stateVisibility = View.VISIBLE;
			contentVisibility = View.VISIBLE;
			categoryIndex = 0;
		}
		// The divider and the error display follow the error value, and showError receives null
		// when no error is present.
		if ((dirtyFlags & 0x1802L) != 0L) {
			divider.setVisibility(contentVisibility);
			ViewGroupKt.showError(pagerContainer, error, gradeMapper);
		}
		// The header's meta changes only when the expert selector changes or on a full
		// invalidation.
		if ((0x1080L & dirtyFlags) != 0L) {
			loadingView.setMeta(expertSelector);
		}
		if ((0x1000L & dirtyFlags) != 0L) {
			// The tab listener is added only on a full invalidation, so ordinary rebinds do not
			// add more listeners.
			tabLayout.addOnTabSelectedListener(CommonDefaults.createTabSelectedListener());
		}
		if ((dirtyFlags & 0x1801L) != 0L) {
			// pagerContainer is hidden while loading is true and shown otherwise.
			pagerContainer.setVisibility(stateVisibility);
		}
		if ((0x1200L & dirtyFlags) != 0L) {
			viewPager.setOnPageChangeListener(pageChangeListener);
		}
		if ((dirtyFlags & 0x1d78L) != 0L) {
			// Whenever any pager input changed, the adapter is rebuilt and attached with the
			// selected category's index.
			TabAttacher.attach(viewPager, pager, categoryIndex);
		}
		// Runs the included header's pending bindings after this binding's own.
		executeBindingsOn(loadingView);
	}
}
