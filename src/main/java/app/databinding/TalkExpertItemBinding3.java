/*
 * Wraps an included include_recommend_talk_expert layout and forwards a TalkExpert into its
 * ExpertItemBinding; apart from the root container, this binding has no views of its own. Bit 0x1
 * marks a new expert and 0x2 a full invalidation. Pending state, invalidation and the lifecycle
 * owner are passed through to the child, so the two bind as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public class TalkExpertItemBinding3 extends TalkExpertBinding6 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout container;
	private final ExpertItemBinding mRecommendExpert;

	public TalkExpertItemBinding3(final DataBindingComponent data, final View view) {
		this(data, view, ViewDataBinding.mapBindings(data, view, 2, TalkExpertItemBinding3.sIncludes, TalkExpertItemBinding3.sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Still pending while the included child has unbound changes, even when this binding's own
		// bits are clear.
		if (this.mRecommendExpert.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		// The child is invalidated too so its views are fully rebound, not only when its expert
		// changes.
		this.mRecommendExpert.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.mRecommendExpert.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Only the expert's id is accepted; any other id returns false.
		if (16 == variableId) {
			this.setExpert((TalkExpert) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setExpert(@Nullable final TalkExpert expert) {
		this.mExpert = expert;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(16);
		// Schedules a deferred rebind, so setting several values in a row leads to one binding
		// pass.
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		final long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final TalkExpert expert = this.mExpert;
		if ((0x3L & mDirtyFlags) != 0x0L) {
			// On a full invalidation the current expert, possibly null, is handed down again.
			this.mRecommendExpert.setExpert(expert);
		}
		// Runs the child's pending bindings now so it is complete when this pass returns.
		ViewDataBinding.executeBindingsOn(this.mRecommendExpert);
	}

	private TalkExpertItemBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 0);
		this.mDirtyFlags = -1L;
		this.mRecommendExpert = (ExpertItemBinding) array[1];
		// Slot 1 is the included child created from sIncludes below; registering it links it to
		// this parent binding.
		this.setContainedBinding(this.mRecommendExpert);
		this.container = (ConstraintLayout) array[0];
		this.container.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	static {
		(sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "include_recommend_talk_expert" }, new int[] { 1 }, new int[] { R.layout.include_recommend_talk_expert });
		// The root at index 0 includes include_recommend_talk_expert into slot 1, which the
		// constructor reads as array[1].
		sViewsWithIds = null;
	}
}
