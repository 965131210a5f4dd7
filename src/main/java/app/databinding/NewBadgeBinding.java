/*
 * Binds a label string into a small layout that pairs a text view with the iv_new image. setLabel
 * stores the string and sets bit 1, and invalidateAll sets bit 2. executeBindings writes the label
 * with TextViewBindingAdapter.setText when either bit is set. The image is found by id and not
 * changed here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;

public class NewBadgeBinding extends StringImageBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout mRoot;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.iv_new, 2);
	}

	public NewBadgeBinding(final DataBindingComponent bindingComponent, final View root) {
		// Three slots: 0 root, 1 labelText, 2 the iv_new image.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, NewBadgeBinding.sIncludes, NewBadgeBinding.sViewsWithIds));
	}

	private NewBadgeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
		this.mDirtyFlags = -1L;
		(this.mRoot = (LinearLayout) bindings[0]).setTag(null);
		this.labelText.setTag(null);
		this.setRootTag(root);
		// Sets bit 2, so the first pass writes the label, null if none was set yet.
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
		// Any other id returns false.
		if (84 == variableId) {
			this.setLabel((String) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setLabel(final String labelValue) {
		this.mLabel = labelValue;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(84);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final String labelValue = this.mLabel;
		// 0x3 means label changed or full rebind.
		if ((mDirtyFlags & 0x3L) != 0x0L) {
			TextViewBindingAdapter.setText(this.labelText, labelValue);
		}
	}
}
