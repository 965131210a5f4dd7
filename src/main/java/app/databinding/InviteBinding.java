/*
 * Binds an invite layout's left image to a click callback; the other image and the title are only
 * looked up by id and not changed here. setOnClick sets bit 1 and invalidateAll sets bit 2.
 * executeBindings passes the callback to ViewBindingAdapter.setOnClickAction whenever either bit
 * is set.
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
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import kotlin.Unit;

public class InviteBinding extends ImageButtonsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout mRoot;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_invite_txt_invite, 2);
		sViewsWithIds.put(R.id.tv_invite_title, 3);
	}

	public InviteBinding(final DataBindingComponent bindingComponent, final View root) {
		// Four slots: 0 root, 1 leftImage, 2 and 3 the image and title found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, InviteBinding.sIncludes, InviteBinding.sViewsWithIds));
	}

	private InviteBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
		this.mDirtyFlags = -1L;
		this.leftImage.setTag(null);
		(this.mRoot = (ConstraintLayout) bindings[0]).setTag(null);
		this.setRootTag(root);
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
			// Bit 2 alone triggers the first pass, which applies whatever callback is stored, null
			// if none was set.
			this.mDirtyFlags = 2L;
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
		// Only this id is handled; any other returns false.
		if (98 == variableId) {
			this.setOnClick((Function1<View, Unit>) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setOnClick(final Function1<View, Unit> onClick) {
		this.mOnClick = onClick;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(98);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final Function1<View, Unit> onClick = this.mOnClick;
		// Mask 0x3 covers both the callback bit and the full-rebind bit.
		if ((mDirtyFlags & 0x3L) != 0x0L) {
			ViewBindingAdapter.setOnClickAction(this.leftImage, onClick);
		}
	}
}
