/*
 * Binds one expert fortune item row (a round expert image, two text views and a checkbox) to an
 * ExpertFortuneOfTheDayItem, a checked state and a two-argument toggle callback. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and touches only the views whose bits are set. Clicks go through
 * ClickHandler: a tap on the row is forwarded as a click on the checkbox, whose handler passes the
 * current item and the checkbox's new checked state to the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function2;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;
import com.bumptech.glide.request.RequestOptions;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpertFortuneItemBinding2 extends ExpertFortuneTodayBinding implements ClickHandler.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout mRoot;
	private final View.OnClickListener mCheckboxClickListener;
	private final View.OnClickListener mRootClickListener;
	/**
	 * Bit 1 is onToggle, 2 is checked, 4 is expertItem and 8 is a full rebind; it starts at -1
	 * until the constructor's invalidateAll replaces it with 8.
	 */
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public ExpertFortuneItemBinding2(final DataBindingComponent bindingComponent, final View[] roots) {
		// Five slots are mapped: 0 root, 1 image, 2 and 3 text views, 4 checkbox, matching the
		// casts in the private constructor.
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, ExpertFortuneItemBinding2.sIncludes, ExpertFortuneItemBinding2.sViewsWithIds));
	}

	private ExpertFortuneItemBinding2(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
		super(bindingComponent, roots[0], 0, (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		this.mDirtyFlags = -1L;
		this.checkBox.setTag(null);
		this.expertImage.setTag(null);
		this.nameText.setTag(null);
		this.fortuneText.setTag(null);
		(this.mRoot = (ConstraintLayout) bindings[0]).setTag(null);
		this.setRootTag(roots);
		// The two ClickHandler ids must match the cases in onClick: 1 for the row, 2 for the
		// checkbox.
		this.mRootClickListener = new ClickHandler(this, 1);
		this.mCheckboxClickListener = new ClickHandler(this, 2);
		// Sets only bit 8, which every mask in executeBindings includes, so the first pass fills
		// every view and installs both listeners.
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
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable fields are registered, so no field change ever asks for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean handled = true;
		// Any other id returns false, so the caller can tell the variable does not belong to this
		// layout.
		if (136 == variableId) {
			this.setOnToggle((Function2) variable);
		} else if (47 == variableId) {
			this.setChecked((Boolean) variable);
		} else if (16 == variableId) {
			this.setExpertItem((ExpertFortuneOfTheDayItem) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setExpertItem(final ExpertFortuneOfTheDayItem expertItem) {
		this.mExpertItem = expertItem;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(16);
		super.requestRebind();
	}

	// Source 1 is the row, which forwards to the checkbox; source 2 is the checkbox itself.
	@Override
	public final void onClick(final int sourceId, final View view) {
		switch (sourceId) {
		case 1: {
			if (this.checkBox != null) {
				// CheckBox.performClick toggles the box and then fires its listener (source 2), so
				// the callback sees the checkbox as view with its already flipped state.
				this.checkBox.performClick();
				break;
			}
			break;
		}
		case 2: {
			// The callback and item are read at click time, which is why bit 1 drives no view
			// update in executeBindings; with no callback, a click only toggles the checkbox
			// itself.
			final Function2 onToggle = this.mOnToggle;
			final ExpertFortuneOfTheDayItem expertItem = this.mExpertItem;
			boolean hasToggle;
			if (onToggle == null) {
				hasToggle = false;
			} else {
				hasToggle = true;
			}
			if (hasToggle) {
				final Checkable checkable = (Checkable) view;
				if (checkable != null) {
					checkable.isChecked();
					onToggle.invoke(expertItem, checkable.isChecked());
				}
				break;
			}
			break;
		}
		}
	}

	@Override
	public void setChecked(final boolean checked) {
		this.mChecked = checked;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(47);
		super.requestRebind();
	}

	@Override
	public void setOnToggle(final Function2 onToggle) {
		this.mOnToggle = onToggle;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(136);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final boolean checked = this.mChecked;
		final ExpertFortuneOfTheDayItem expertItem = this.mExpertItem;
		String imageUrl = null;
		RequestOptions imageConfig;
		String expertName;
		String title;
		// Mask 0xC means item (4) or full rebind (8). A null item leaves both texts and the image
		// URL null, so the views are cleared rather than kept.
		if ((0xCL & mDirtyFlags) != 0x0L) {
			imageConfig = RequestOptions.circleCropTransform();
			if (expertItem != null) {
				title = expertItem.getTitle();
				expertName = expertItem.getExpertName();
				imageUrl = expertItem.getSelriRoURL();
			} else {
				expertName = null;
				title = null;
			}
		} else {
			title = (expertName = null);
			imageConfig = null;
		}
		// Mask 0xA means checked (2) or full rebind (8).
		final long checkedDirty = 0xAL & mDirtyFlags;
		// Listeners are installed only on a full rebind; they forward to onClick and need no
		// reinstalling when variables change.
		if ((mDirtyFlags & 0x8L) != 0x0L) {
			this.checkBox.setOnClickListener(this.mCheckboxClickListener);
			this.mRoot.setOnClickListener(this.mRootClickListener);
		}
		if (checkedDirty != 0L) {
			this.checkBox.setChecked(checked);
		}
		if ((mDirtyFlags & 0xCL) != 0x0L) {
			ImageBinder.loadImage(this.expertImage, imageUrl, imageConfig, R.drawable.ic_img_profile_default);
			TextViewBindingAdapter.setText(this.nameText, title);
			TextViewBindingAdapter.setText(this.fortuneText, expertName);
		}
	}
}
