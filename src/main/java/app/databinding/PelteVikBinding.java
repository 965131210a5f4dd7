/*
 * Binds a list screen whose collapsing toolbar holds an included filter layout, kept as an
 * ExpertSortBinding. Callbacks and the scroll listener arrive through setters, a CategoryState
 * adapter holder supplies two LiveData, and a progress LiveData is set directly; each change only
 * sets a dirty bit and requests a rebind. executeBindings reads the LiveData, registers observers
 * in slots 0 to 2, configures the RecyclerView and forwards every value to the included binding,
 * then runs that binding's own pending work. Invalidation, pending checks and the lifecycle owner
 * are all passed on to the include.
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

import app.ui.dimen.RecyclerBindingAdapters;
import ui.filter.CategoryState;
import resources.ContextResources;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule;

public class PelteVikBinding extends ProgressRecyclerBinding
{
	/**
	 * Slot 1 of the bindings array, the toolbar layout, holds one include whose binding lands in
	 * slot 3. The array has 5 slots, and slot 4 is taken from the progress view id below.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

	static
	{
		includes.setIncludes(1, new String[]{"include_fortune_items_filter"},
						new int[]{3}, new int[]{R.layout.include_fortune_items_filter});
	}
	private static final SparseIntArray viewIds = new SparseIntArray();

	static
	{
		viewIds.put(R.id.fr_progress, 4);
	}

	/**
	 * The bits are: 0x1 for the filter-enabled LiveData, 0x2 for the sort rule LiveData, 0x4 for
	 * the progress LiveData or its variable, 0x8 for item click, 0x10 for the scroll listener,
	 * 0x20 for the adapter holder, 0x40 for retry, 0x80 for refresh and 0x100 for a full
	 * invalidation.
	 */
	private long dirtyFlags;

	private final CollapsingToolbarLayout toolbarLayout;

	private final ExpertSortBinding filterInclude;

	public PelteVikBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private PelteVikBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 3
			, (FrameLayout) bindings[0]
			, (ProgressBar) bindings[4]
			, (RecyclerView) bindings[2]
		);
		this.dirtyFlags = 0xffffffffffffffffL;
		this.progressContainer.setTag(null);
		this.recyclerView.setTag(null);
		this.toolbarLayout = (CollapsingToolbarLayout) bindings[1];
		this.toolbarLayout.setTag(null);
		// This must be assigned before invalidateAll below, which calls
		// filterInclude.invalidateAll and would otherwise dereference null.
		this.filterInclude = (ExpertSortBinding) bindings[3];
		setContainedBinding(this.filterInclude);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		// Pending work in the include counts as pending here, because this binding is the one that
		// runs it at the end of executeBindings.
		if (filterInclude.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// Only 0x100 is assigned. Every mask tested in executeBindings includes it, so the
			// next pass recomputes everything, and the include is invalidated separately.
			dirtyFlags = 0x100L;
		}
		filterInclude.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// The slots match the registrations in executeBindings and setProgressLiveData: 0 is the
		// sort-unset LiveData, 1 the sort rule and 2 the progress.
		switch(localFieldId)
			{
			case 0:
				return onChangeFilterEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
			case 1:
				return onChangeSortRule((LiveData<AuthenticExpertSortRule>) object, fieldId);
			case 2:
				return onChangeProgress((LiveData<Float>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFilterEnabled(androidx.lifecycle.MutableLiveData<Boolean> FilterEnabled, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSortRule(LiveData<AuthenticExpertSortRule> SortRule, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeProgress(LiveData<Float> Progress, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the include binds against the same lifecycle owner as this binding.
		filterInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
		{
			boolean variableSet = true;
				if (138 == variableId)
			{
				setOnItemClick((kotlin.jvm.functions.Function1)variable);
			}
			else if (88 == variableId)
			{
				setProgressLiveData((LiveData<Float>)variable);
			}
			else if (158 == variableId)
			{
				setScrollListener((RecyclerView.OnScrollListener)variable);
			}
			else if (183 == variableId)
			{
				setAdapterHolder((CategoryState)variable);
			}
			else if (126 == variableId)
			{
				setOnRetry((kotlin.jvm.functions.Function0)variable);
			}
			else if (127 == variableId)
			{
				setOnRefresh((kotlin.jvm.functions.Function0)variable);
			}
			else 
			{
				variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setProgressLiveData(LiveData<Float> ProgressLiveData)
	{
		// Unlike the holder's LiveData, this one is a variable, so it is registered in slot 2 at
		// once. executeBindings only reads its value and does not register it again.
		updateLiveDataRegistration(2, ProgressLiveData);
		this.mProgressLiveData = ProgressLiveData;
			synchronized(this)
		{
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(88);
		super.requestRebind();
	}

	@Override
	public void setOnRetry(kotlin.jvm.functions.Function0 OnRetry)
	{
		this.mOnRetry = OnRetry;
			synchronized(this)
		{
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(126);
		super.requestRebind();
	}

	@Override
	public void setOnRefresh(kotlin.jvm.functions.Function0 OnRefresh)
	{
		this.mOnRefresh = OnRefresh;
			synchronized(this)
		{
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(127);
		super.requestRebind();
	}

	@Override
	public void setOnItemClick(kotlin.jvm.functions.Function1 OnItemClick)
	{
		this.mOnItemClick = OnItemClick;
			synchronized(this)
		{
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(138);
		super.requestRebind();
	}

	@Override
	public void setScrollListener(RecyclerView.OnScrollListener ScrollListener)
	{
		this.mScrollListener = ScrollListener;
			synchronized(this)
		{
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(158);
		super.requestRebind();
	}

	@Override
	public void setAdapterHolder(CategoryState AdapterHolder)
	{
		this.mAdapterHolder = AdapterHolder;
			synchronized(this)
		{
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(183);
		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean filterEnabledGetValue = null;
		kotlin.jvm.functions.Function1 onItemClick = this.mOnItemClick;
		androidx.lifecycle.LiveData<java.lang.Float> progressLiveData = this.mProgressLiveData;
		java.lang.Float progressLiveDataGetValue = null;
		androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = this.mScrollListener;
		boolean progressLiveDataGetValueGreatOrEqual = false;
		CategoryState adapterHolder = this.mAdapterHolder;
		jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule sortRule = null;
		kotlin.jvm.functions.Function0 onRefresh = this.mOnRefresh;
		kotlin.jvm.functions.Function0 onRetry = this.mOnRetry;

		// This runs on a progress change or a full invalidation. A null LiveData or null value
		// unboxes to 0, and the test is strictly greater than 0, so 0 gives false and 0.1 gives
		// true.
		if ((dirtyFlags & 0x104L) != 0)
		{

				if (progressLiveData != null)
				{
					// read progressLiveData.getValue()
					progressLiveDataGetValue = progressLiveData.getValue();
				}


					// read safeUnbox(progressLiveData.getValue()) > 0
					progressLiveDataGetValueGreatOrEqual = ViewDataBinding.safeUnbox(progressLiveDataGetValue) > 0.0f;
		}
		if ((dirtyFlags & 0x123L) != 0)
		{
			if ((dirtyFlags & 0x121L) != 0)
			{


					// read adapterHolder.getChecked()
					androidx.lifecycle.LiveData<java.lang.Boolean> adapterHolderChecked = null;
					if (adapterHolder != null)
					{
						// read adapterHolder.getChecked()
						adapterHolderChecked = adapterHolder.getSortUnset();
					}
					// Slot 0 observes whatever getSortUnset returns, so a change there sets 0x1. A
					// null holder registers null and leaves the value null.
					updateLiveDataRegistration(0, adapterHolderChecked);

					if (adapterHolderChecked != null)
					{
						// read adapterHolder.getChecked().getValue()
						filterEnabledGetValue = adapterHolderChecked.getValue();
					}
			}
			if ((dirtyFlags & 0x122L) != 0)
			{


					// read adapterHolder.getSortRule()
					androidx.lifecycle.LiveData<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule> adapterHolderSortRule = null;
					if (adapterHolder != null)
					{
						// read adapterHolder.getSortRule()
						adapterHolderSortRule = adapterHolder.getSortRuleLive();
					}
					// Slot 1 observes the holder's getSortRuleLive in the same way, and the rule
					// is null when the holder or its LiveData is null.
					updateLiveDataRegistration(1, adapterHolderSortRule);

					if (adapterHolderSortRule != null)
					{
						// read adapterHolder.getSortRule().getValue()
						sortRule = adapterHolderSortRule.getValue();
					}
			}
		}
		if ((dirtyFlags & 0x110L) != 0)
		{

			RecyclerBindingAdapters.setScrollListener(this.recyclerView, scrollListener);
		}
		// Fixed size, a cache of 10 item views and the divider are applied only on a full
		// invalidation, never on data changes.
		if ((dirtyFlags & 0x100L) != 0)
		{

			this.recyclerView.setHasFixedSize(true);
			this.recyclerView.setItemViewCacheSize(10);
			androidx.recyclerview.widget.RecyclerView recyclerViewView = this.recyclerView;
			RecyclerBindingAdapters.setDivider(recyclerViewView, ContextResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
		}
		if ((dirtyFlags & 0x108L) != 0)
		{

			// Each callback is handed to an include setter as it stands: item click goes to
			// setAuthenticLabel, retry to setAuthenticCheckState and refresh to setTalkCheckState.
			this.filterInclude.setAuthenticLabel(onItemClick);
		}
		if ((dirtyFlags & 0x140L) != 0)
		{

			this.filterInclude.setAuthenticCheckState(onRetry);
		}
		if ((dirtyFlags & 0x180L) != 0)
		{

			this.filterInclude.setTalkCheckState(onRefresh);
		}
		if ((dirtyFlags & 0x122L) != 0)
		{

			this.filterInclude.setAuthenticSortRule(sortRule);
		}
		if ((dirtyFlags & 0x121L) != 0)
		{

			this.filterInclude.setAuthenticChecked(filterEnabledGetValue);
		}
		if ((dirtyFlags & 0x104L) != 0)
		{

			// The include receives whether progress is above zero as a boolean, not the progress
			// value itself.
			this.filterInclude.setTalkChecked(progressLiveDataGetValueGreatOrEqual);
		}
		// This runs after all the setters above, so the include binds the values just pushed
		// within this pass rather than on a later one.
		ViewDataBinding.executeBindingsOn(this.filterInclude);
	}
}
