/*
 * Binds an Integer count and a Boolean enabled flag to a footer with a label and an included
 * ExpertFiveTextBinding section. Enabled shows the included section and insets the label by 45
 * converted through DimenUtil.toPixels; disabled hides the section and drops the inset. A positive
 * count supplies the label text; otherwise the label is cleared. The included binding is observed
 * as local field 0 and its changes set bit 0x1. Bit 0x2 is count, 0x4 enabled and 0x8 full
 * invalidation; bits 0x10 to 0x200 record which branch was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.DimenUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;

public class TalkHistoryFooterBinding extends BooleanIntegerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout container;
	@NonNull
	private final TextView label;

	public TalkHistoryFooterBinding(final DataBindingComponent data, final View view) {
		this(data, view, ViewDataBinding.mapBindings(data, view, 3, TalkHistoryFooterBinding.sIncludes, TalkHistoryFooterBinding.sViewsWithIds));
	}

	private boolean onChangeViewState(final ExpertFiveTextBinding expertFiveTextBinding, final int n) {
		// Only field id 0, the whole-object change, marks this binding dirty; any other field id
		// is ignored.
		if (n != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
			return true;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		if (this.content.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8L;
		}
		this.content.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
			case 0: {
				// Local field 0 is the included content binding, the one observed field declared
				// by the 1 passed to the superclass constructor.
				return this.onChangeViewState((ExpertFiveTextBinding) object, fieldId);
			}
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.content.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		if (153 == variableId) {
			this.setCount((Integer) variable);
		} else {
			if (57 != variableId) {
				return false;
			}
			this.setEnabled((Boolean) variable);
		}
		return true;
	}

	@Override
	public void setEnabled(@Nullable final Boolean enabled) {
		this.mEnabled = enabled;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(57);
		super.requestRebind();
	}

	@Override
	public void setCount(@Nullable final Integer count) {
		this.mCount = count;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(153);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final Integer count = this.mCount;
		final Boolean enabled = this.mEnabled;
		// 0xA covers the count bit and full invalidation; 0xC below covers enabled and full
		// invalidation.
		final long countFlags = 10L & dirtyFlags;
		int countValue;
		boolean hasCount;
		if (countFlags != 0L) {
			// safeUnbox turns a null count into 0, so a missing count behaves like zero.
			countValue = ViewDataBinding.safeUnbox(count);
			// Example: a count of 0 or null gives hasCount false and sets 0x100, so no string is
			// looked up.
			hasCount = (countValue > 0);
			if (countFlags != 0L) {
				if (hasCount) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
		} else {
			countValue = 0;
			hasCount = false;
		}
		final long enabledFlags = 12L & dirtyFlags;
		int inset;
		int visibility;
		if (enabledFlags != 0L) {
			final boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
			if (enabledFlags != 0L) {
				if (isEnabled) {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				}
			}
			// Example: enabled true gives the 45 inset and VISIBLE; false or null gives 0 and
			// GONE.
			inset = (isEnabled ? DimenUtil.toPixels(45) : 0);
			visibility = (isEnabled ? View.VISIBLE : View.GONE);
		} else {
			// These defaults never reach a view, because the 0xC block below runs only under the
			// same mask as this branch.
			inset = 0;
			visibility = View.VISIBLE;
		}
		// the count value is resolved as a string resource id
		String string = null;
		if ((dirtyFlags & 0x200L) != 0L) {
			string = this.getRoot().getContext().getString(countValue);
		}
		// This leaves the label text null for a count of zero or less.
		if ((dirtyFlags & 0xAL) == 0L || !hasCount) {
			string = null;
		}
		if ((dirtyFlags & 0xCL) != 0L) {
			// Visibility is set on the included layout's root, so the whole section is shown or
			// hidden at once.
			this.content.getRoot().setVisibility(visibility);
			CardInsetBinder.setInsets(this.label, null, inset, null, null);
		}
		if ((dirtyFlags & 0xAL) != 0L) {
			TextViewBindingAdapter.setText(this.label, string);
		}
		// Runs the included binding's pending work in this pass so both stay consistent.
		ViewDataBinding.executeBindingsOn(this.content);
	}

	private TalkHistoryFooterBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 1, (ExpertFiveTextBinding) array[2]);
		this.mDirtyFlags = -1L;
		// The content field was filled by the superclass from slot 2; registering it makes it a
		// child of this binding.
		this.setContainedBinding(this.content);
		this.container = (ConstraintLayout) array[0];
		this.container.setTag(null);
		this.label = (TextView) array[1];
		this.label.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	static {
		(sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[] { "vh_talk_item_history_footer" }, new int[] { 2 }, new int[] { R.layout.vh_talk_item_history_footer });
		// The root at index 0 includes vh_talk_item_history_footer into slot 2.
		sViewsWithIds = null;
	}
}
