/*
 * Binds an expert review screen whose collapsing toolbar holds an included header binding, with a
 * divided list below it. A sort label, a sort callback and a ReviewSortViewModel are set here and
 * passed on to the header. The view model's sort-rule LiveData is observed as local field 0, so a
 * change in its value marks bit 1, queues a rebind and pushes the new rule to the header. The
 * header is invalidated, asked for pending work and given the lifecycle owner together with this
 * binding, and it is flushed at the end of each executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import resources.ContextResources;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;
import jp.quatenex.linefortune.android.widget.NestedCoordinatorLayout;
import app.expert.ReviewSortViewModel;
import app.ui.dimen.RecyclerBindingAdapters;

public class ExpertReviewBinding2 extends ReviewSortBinding3 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final ReviewSortBinding2 mHeader;
	private final NestedCoordinatorLayout mCoordinator;
	private final CollapsingToolbarLayout mToolbar;
	/**
	 * Bit 1 is the sort-rule LiveData value, 2 sortLabel, 4 sortCallback, 8 sortOption and 16 a
	 * full rebind.
	 */
	private long mDirtyFlags;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		// The header layout is included inside slot 1, the toolbar, and its binding lands in slot
		// 3. The content frame and progress bar are found by id in slots 4 and 5.
		sIncludes.setIncludes(1, new String[] { "include_expert_review_header" },
				new int[] { 3 }, new int[] { R.layout.include_expert_review_header });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.fr_content, 4);
		sViewsWithIds.put(R.id.fr_progress, 5);
	}

	public ExpertReviewBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ExpertReviewBinding2.sIncludes, ExpertReviewBinding2.sViewsWithIds));
	}

	private ExpertReviewBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The 1 gives the base class one observed-field slot, used for the sort-rule LiveData.
		super(bindingComponent, root, 1, (FrameLayout) bindings[4], (ProgressBar) bindings[5], (RecyclerView) bindings[2]);
		this.mDirtyFlags = -1L;
		this.recyclerView.setTag(null);
		(this.mCoordinator = (NestedCoordinatorLayout) bindings[0]).setTag(null);
		(this.mToolbar = (CollapsingToolbarLayout) bindings[1]).setTag(null);
		this.mHeader = (ReviewSortBinding2) bindings[3];
		setContainedBinding(this.mHeader);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the header counts too, since the header is only flushed from this
		// binding's executeBindings.
		if (this.mHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 16L;
		}
		this.mHeader.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		case 0: {
			return this.onChangeSortRule((LiveData<ReviewSortRule>) object, fieldId);
		}
		default: {
			return false;
		}
		}
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The header's own LiveData needs the same lifecycle owner to be observed, so it is
		// forwarded.
		this.mHeader.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean handled = true;
		if (155 == variableId) {
			this.setSortLabel((String) variable);
		} else if (138 == variableId) {
			this.setSortCallback((Function1<ReviewSortRule, Unit>) variable);
		} else if (183 == variableId) {
			this.setSortOption((ReviewSortViewModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	private boolean onChangeSortRule(final LiveData<ReviewSortRule> liveData, final int fieldId) {
		// Any fieldId other than 0 is ignored; returning true makes the base class request a
		// rebind.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
			return true;
		}
	}

	@Override
	public void setSortCallback(final Function1<ReviewSortRule, Unit> sortCallback) {
		this.mSortCallback = sortCallback;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(138);
		super.requestRebind();
	}

	@Override
	public void setSortLabel(final String sortLabel) {
		this.mSortLabel = sortLabel;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(155);
		super.requestRebind();
	}

	@Override
	public void setSortOption(final ReviewSortViewModel sortOption) {
		this.mSortOption = sortOption;
		synchronized (this) {
			this.mDirtyFlags |= 0x8L;
		}
		this.notifyPropertyChanged(183);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final String sortLabel = this.mSortLabel;
		final Function1<ReviewSortRule, Unit> sortCallback = this.mSortCallback;
		final ReviewSortViewModel sortOption = this.mSortOption;
		// 18 means label (2) or full (16); 20 means callback (4) or full; 25 means LiveData value
		// (1), sortOption (8) or full.
		final long labelDirty = 18L & mDirtyFlags;
		final long callbackDirty = 20L & mDirtyFlags;
		final long sortRuleDirty = 25L & mDirtyFlags;
		ReviewSortRule sortRule = null;
		LiveData<ReviewSortRule> sortRuleData = null;
		resolveSortRule: {
			// When the option or its value changes, slot 0 is re-registered to the option's
			// current LiveData, or dropped when the option is null; sortRule stays null whenever
			// there is no LiveData.
			if (sortRuleDirty != 0L) {
				if (sortOption != null) {
					sortRuleData = sortOption.getSortRuleData();
				}
				this.updateLiveDataRegistration(0, sortRuleData);
				if (sortRuleData != null) {
					sortRule = sortRuleData.getValue();
					// Jumps past the reset below so the value just read is kept; every other path
					// reaches sortRule = null.
					break resolveSortRule;
				}
			} else {
				sortRuleData = null;
			}
			sortRule = null;
		}
		if ((mDirtyFlags & 0x10L) != 0x0L) {
			// The divider is set only on a full rebind, from the review divider drawable, with
			// null as the third argument.
			RecyclerBindingAdapters.setDivider(this.recyclerView, ContextResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_authentic_review), null);
		}
		if (callbackDirty != 0L) {
			this.mHeader.setSortListener(sortCallback);
		}
		if (labelDirty != 0L) {
			this.mHeader.setHeader(sortLabel);
		}
		if (sortRuleDirty != 0L) {
			this.mHeader.setSortRule(sortRule);
		}
		// Runs the header's pending bindings now, so it shows the values just set in this same
		// pass.
		ViewDataBinding.executeBindingsOn(this.mHeader);
	}
}
