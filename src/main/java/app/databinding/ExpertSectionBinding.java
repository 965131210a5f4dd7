/*
 * Binds a refreshable expert list to a SharedFortuneViewModel passed in as the selection variable,
 * together with a scroll listener and a refresh callback. Setters and LiveData change callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads the view model's mode, progress and experts LiveData, registers observers on them,
 * and writes the results to the empty container, the background alpha and the title. Title clicks
 * go through a ClickHandler back to onClick, which runs the current refresh callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.edit.EditMode;
import app.ui.dimen.RecyclerBindingAdapters;
import callback.ClickHandler;
import follow.SharedFortuneViewModel;
import resources.ContextResources;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class ExpertSectionBinding extends RefreshableListBinding implements ClickHandler.Listener
{
	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Maps the layout's id-only views to slots 5 to 7 of the array that mapBindings fills; slots 0
	 * to 4 come from the views' binding tags.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static
	{
		viewIds.put(R.id.fr_content, 5);
		viewIds.put(R.id.fr_progress, 6);
		viewIds.put(R.id.fr_container, 7);
	}

	/**
	 * Bits 0x1, 0x2 and 0x4 mark changes in the observed mode, progress and experts LiveData; 0x8,
	 * 0x10 and 0x20 mark the scroll listener, refresh callback and selection variables; 0x40 marks
	 * a full invalidation. Bits 0x80 to 0x400 are set only on the local copy inside
	 * executeBindings.
	 */
	private long dirtyFlags;

	private final View backgroundView;

	private final TextView titleText;

	private final View.OnClickListener clickListener;

	public ExpertSectionBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
	}

	private ExpertSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 3
			, (FrameLayout) bindings[7]
			, (FrameLayout) bindings[5]
			, (FrameLayout) bindings[2]
			, (ProgressBar) bindings[6]
			, (ConstraintLayout) bindings[0]
			, (RecyclerView) bindings[1]
		);
		// Every bit is set first, but invalidateAll at the end overwrites the field with 0x40, and
		// that bit alone runs every block of the first executeBindings.
		this.dirtyFlags = 0xffffffffffffffffL;
		this.emptyContainer.setTag(null);
		this.contentLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.backgroundView = (View) bindings[3];
		this.backgroundView.setTag(null);
		this.titleText = (TextView) bindings[4];
		this.titleText.setTag(null);
		setRootTag(root);
		// onClick receives source id 1 and ignores it. The listener has to exist before the first
		// binding pass, which attaches it to the title.
		this.clickListener = new ClickHandler(this, 1);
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
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// This assigns rather than ORs, so any pending bits are dropped. No change is lost,
			// because every mask tested in executeBindings includes 0x40.
			dirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the registration slot used in executeBindings: 0 for the mode LiveData,
		// 1 for progress and 2 for experts. Any other slot reports no change.
		switch(localFieldId)
			{
			case 0:
				return onChangeMode((LiveData<EditMode>) object, fieldId);
			case 1:
				return onChangeProgress((LiveData<Float>) object, fieldId);
			case 2:
				return onChangeExperts((LiveData<List<AuthenticExpert>>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeMode(LiveData<EditMode> Mode, int fieldId)
	{
		// fieldId 0 is the whole-value change a LiveData reports. Only then is the bit set and
		// true returned, so that a rebind is scheduled.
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
	private boolean onChangeProgress(LiveData<Float> Progress, int fieldId)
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
	private boolean onChangeExperts(LiveData<List<AuthenticExpert>> Experts, int fieldId)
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
	public boolean setVariable(int variableId, Object variable)
		{
			// Any id other than the three handled returns false, telling the caller this layout
			// has no such variable.
			boolean variableSet = true;
				if (158 == variableId)
			{
				setScrollListener((RecyclerView.OnScrollListener)variable);
			}
			else if (123 == variableId)
			{
				setOnRefresh((kotlin.jvm.functions.Function0)variable);
			}
			else if (183 == variableId)
			{
				setSelection((SharedFortuneViewModel)variable);
			}
			else 
			{
				variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setOnRefresh(kotlin.jvm.functions.Function0 OnRefresh)
	{
		// onClick reads mOnRefresh at click time, so the next title click uses the new callback.
		this.mOnRefresh = OnRefresh;
			synchronized(this)
		{
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(123);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg)
	{
		// The field is read into a local once, so the null check and the call see the same
		// callback. With no callback set, a click does nothing.
		kotlin.jvm.functions.Function0 onRefresh = this.mOnRefresh;
		if (onRefresh != null)
		{
			onRefresh.invoke();
		}
	}

	@Override
	public void setScrollListener(RecyclerView.OnScrollListener ScrollListener)
	{
		this.mScrollListener = ScrollListener;
			synchronized(this)
		{
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(158);
		super.requestRebind();
	}

	@Override
	public void setSelection(SharedFortuneViewModel Selection)
	{
		this.mSortOption = Selection;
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
			// The bits are taken and cleared under the lock. A change that arrives during this
			// pass then sets fresh bits and triggers another pass instead of being erased.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener = this.mScrollListener;
		SharedFortuneViewModel sortOption = this.mSortOption;
		int modeVisible = 0;
		boolean modeGetValue = false;
		java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert> expertsGetValue = null;
		boolean expertsGetValueEmpty = false;
		float progressLiveDataGetValue = 0;
		androidx.lifecycle.LiveData<java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert>> experts = null;
		boolean expertsGetValueNotEmpty = false;
		app.edit.EditMode mode = null;
		float progressComplete = 0;
		androidx.lifecycle.LiveData<java.lang.Float> progressLiveData = null;
		boolean progressComplete0 = false;

		if ((dirtyFlags & 0x67L) != 0)
		{
			if ((dirtyFlags & 0x61L) != 0)
			{


					// read sortOption.getProgressState()
					androidx.lifecycle.LiveData<app.edit.EditMode> progressState = null;
					if (sortOption != null)
					{
						// read sortOption.getProgressState()
						progressState = sortOption.getMode();
					}
					// The observer in slot 0 is registered on every pass, so it follows whichever
					// LiveData the current selection returns. A null selection registers null,
					// which drops the previous observer.
					updateLiveDataRegistration(0, progressState);

					// A null LiveData or null value leaves mode null, which is not EDIT, so the
					// empty container becomes GONE. Only EDIT makes it VISIBLE.
					if (progressState != null)
					{
						// read sortOption.getProgressState().getValue()
						mode = progressState.getValue();
					}



					// read sortOption.getProgressState().getValue() == EditMode.EDIT
					modeGetValue = (mode) == (app.edit.EditMode.EDIT);
					if((dirtyFlags & 0x61L) != 0)
					{
						if(modeGetValue)
						{
								dirtyFlags |= 0x400L;
						}
						else
						{
								dirtyFlags |= 0x200L;
						}
					}


					// read sortOption.getProgressState().getValue() == EditMode.EDIT ? VISIBLE : GONE
					modeVisible = modeGetValue ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x62L) != 0)
			{


					// read sortOption.getProgress()
					progressLiveData = null;
					if (sortOption != null)
					{
						// read sortOption.getProgress()
						progressLiveData = sortOption.getProgressState();
					}
					updateLiveDataRegistration(1, progressLiveData);


					// read sortOption.getProgress().getValue()
					java.lang.Float progressLiveDataGetValueBoxed = null;
					if (progressLiveData != null)
					{
						// read sortOption.getProgress().getValue()
						progressLiveDataGetValueBoxed = progressLiveData.getValue();
					}


					// read safeUnbox(sortOption.getProgress().getValue())
					progressLiveDataGetValue = ViewDataBinding.safeUnbox(progressLiveDataGetValueBoxed);
					// read safeUnbox(sortOption.getProgress().getValue()) > 0.95
					progressComplete0 = (progressLiveDataGetValue) > (0.95);
					// A null progress unboxes to 0. Above 0.95 the 0x100 bit is set here, so the
					// alpha below is 1 minus the progress; for example, 0.97 gives 0.03. At or
					// below 0.95, including 0.95 itself, the alpha stays 1.0.
					if((dirtyFlags & 0x62L) != 0)
					{
						if(progressComplete0)
						{
								dirtyFlags |= 0x100L;
						}
						else
						{
								dirtyFlags |= 0x80L;
						}
					}


					// alpha of the background view: read sortOption.getProgress().getValue() > 0.95 ? 1.0f - safeUnbox(sortOption.getProgress().getValue()) : 1.0f
					progressComplete = progressComplete0 ? ((dirtyFlags & 0x100L) != 0 ? 1.0f - progressLiveDataGetValue : 0.0f) : 1.0f;
			}
			if ((dirtyFlags & 0x64L) != 0)
			{


					// read sortOption.getExperts()
					experts = null;
					if (sortOption != null)
					{
						// read sortOption.getExperts()
						experts = sortOption.getExperts();
					}
					updateLiveDataRegistration(2, experts);


					// read sortOption.getExperts().getValue()
					expertsGetValue = null;
					// A null list leaves the empty flag false, so the title stays enabled. Only a
					// non-null, empty list disables it.
					if (experts != null)
					{
						// read sortOption.getExperts().getValue()
						expertsGetValue = experts.getValue();
					}


					// read sortOption.getExperts().getValue().empty
					if (expertsGetValue != null)
					{
						expertsGetValueEmpty = expertsGetValue.isEmpty();
					}
					// read !sortOption.getExperts().getValue().empty
					expertsGetValueNotEmpty = !expertsGetValueEmpty;
			}
		}
		if ((dirtyFlags & 0x61L) != 0)
		{

			this.emptyContainer.setVisibility(modeVisible);
		}
		if ((dirtyFlags & 0x48L) != 0)
		{


			RecyclerBindingAdapters.setScrollListener(this.recyclerView, scrollListener);
		}
		// Only a full invalidation reaches this block, so the divider and the click listener are
		// attached once per invalidateAll, not on every data change.
		if ((dirtyFlags & 0x40L) != 0)
		{

			androidx.recyclerview.widget.RecyclerView recyclerViewView = this.recyclerView;
			RecyclerBindingAdapters.setDivider(recyclerViewView, ContextResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
			this.titleText.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x62L) != 0)
		{

			// setAlpha exists only from API level 11 on, so older builds skip the fade.
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.backgroundView.setAlpha(progressComplete);
            }
		}
		if ((dirtyFlags & 0x64L) != 0)
		{

			// The title is the refresh trigger through onClick. It is disabled only while the
			// experts list is present and empty.
			this.titleText.setEnabled(expertsGetValueNotEmpty);
		}
	}
}
