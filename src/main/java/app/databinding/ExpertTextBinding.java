/*
 * Binds a row with an icon, a label and a second text view to two strings and two View callbacks.
 * setTitle fills the text of mTitleView and setSubtitle fills labelText. The first callback
 * becomes the icon's click action, and the second both sets the click action of mTitleView and
 * decides whether that view is shown. Each setter sets its own dirty bit, so executeBindings
 * updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ExpertTextBinding extends StringAndClickBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout mRoot;
	private final TextView mTitleView;
	/**
	 * Bit 1 is mTitle, 2 firstClick, 4 secondClick, 8 mSubtitle and 16 a full rebind.
	 */
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public ExpertTextBinding(final DataBindingComponent bindingComponent, final View[] roots) {
		// Four slots: 0 root, 1 labelText, 2 iconImage, 3 mTitleView.
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, ExpertTextBinding.sIncludes, ExpertTextBinding.sViewsWithIds));
	}

	private ExpertTextBinding(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
		super(bindingComponent, roots[0], 0, (ImageView) bindings[2], (TextView) bindings[1]);
		this.mDirtyFlags = -1L;
		this.iconImage.setTag(null);
		this.labelText.setTag(null);
		(this.mRoot = (ConstraintLayout) bindings[0]).setTag(null);
		(this.mTitleView = (TextView) bindings[3]).setTag(null);
		this.setRootTag(roots);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 16L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean handled = true;
		// Ids outside these four return false.
		if (85 == variableId) {
			this.setTitle((String) variable);
		} else if (98 == variableId) {
			this.setFirstClick((Function1<View, Unit>) variable);
		} else if (109 == variableId) {
			this.setSecondClick((Function1<View, Unit>) variable);
		} else if (176 == variableId) {
			this.setSubtitle((String) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setTitle(final String subtitleValue) {
		this.mTitle = subtitleValue;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public void setFirstClick(final Function1<View, Unit> firstClick) {
		this.mFirstClick = firstClick;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(98);
		super.requestRebind();
	}

	@Override
	public void setSecondClick(final Function1<View, Unit> secondClick) {
		this.mSecondClick = secondClick;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(109);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(final String titleValue) {
		this.mSubtitle = titleValue;
		synchronized (this) {
			this.mDirtyFlags |= 0x8L;
		}
		this.notifyPropertyChanged(176);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final String subtitleValue = this.mTitle;
		final Function1<View, Unit> firstClick = this.mFirstClick;
		final Function1<View, Unit> secondClick = this.mSecondClick;
		final String titleValue = this.mSubtitle;
		// 0x14 means secondClick (4) or full (16). Example: setSecondClick(null) sets bit 4, so
		// titleVisibility becomes GONE and mTitleView gets a null action in the same pass.
		final long secondClickDirty = 0x14L & mDirtyFlags;
		// Stays 0 (VISIBLE) when secondClick is unchanged; it is then never applied, because the
		// final block tests the same mask.
		int titleVisibility = 0;
		final long labelDirty = 0x18L & mDirtyFlags;
		if (secondClickDirty != 0L) {
			final boolean hasSecondClick = secondClick != null;
			if (secondClickDirty != 0L) {
				if (hasSecondClick) {
					mDirtyFlags |= 0x40L;
				} else {
					mDirtyFlags |= 0x20L;
				}
			}
			if (hasSecondClick) {
				titleVisibility = View.VISIBLE;
			} else {
				// A null second callback hides the title view (GONE).
				titleVisibility = View.GONE;
			}
		}
		// 0x12 means firstClick or full rebind.
		if ((0x12L & mDirtyFlags) != 0x0L) {
			ViewBindingAdapter.setOnClickAction(this.iconImage, firstClick);
		}
		// 0x18 means mSubtitle or full rebind.
		if (labelDirty != 0L) {
			TextViewBindingAdapter.setText(this.labelText, titleValue);
		}
		// 0x11 means mTitle or full rebind.
		if ((0x11L & mDirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(this.mTitleView, subtitleValue);
		}
		if ((mDirtyFlags & 0x14L) != 0x0L) {
			this.mTitleView.setVisibility(titleVisibility);
			ViewBindingAdapter.setOnClickAction(this.mTitleView, secondClick);
		}
	}
}
