/*
 * Binds an AuthenticUnitOffer to a card whose body is an included include_limited_unit_item
 * layout. The offer is forwarded to that child binding, and the root container opens
 * UnitAuthenticItemsActivity when tapped. Dirty bit 0x1 marks a new offer and 0x2 a full
 * invalidation. Pending state, invalidation and the lifecycle owner are all passed down to the
 * child so both bindings stay in step.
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

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity;

public class AuthenticUnitOfferBinding2 extends AuthenticUnitOfferBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout container;
	private final View.OnClickListener clickListener;
	private final AuthenticUnitOfferBinding3 mLimitedItem;

	public AuthenticUnitOfferBinding2(final DataBindingComponent data, final View view) {
		this(data, view, ViewDataBinding.mapBindings(data, view, 2, AuthenticUnitOfferBinding2.sIncludes, AuthenticUnitOfferBinding2.sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// The parent also counts as pending while the included child has unbound changes.
		if (this.mLimitedItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		// Invalidating the child too makes its own views rebind on the next pass, not only receive
		// the offer.
		this.mLimitedItem.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.mLimitedItem.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		if (16 == variableId) {
			this.setOffer((AuthenticUnitOffer) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setOffer(@Nullable final AuthenticUnitOffer offer) {
		this.mOffer = offer;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public final void onClick(final int n, final View view) {
		final AuthenticUnitOffer offer = this.mOffer;
		// Reads mOffer at click time, so the latest offer is opened even though the listener was
		// attached once; the offer may be null. n is ignored because only listener id 1 is
		// registered.
		UnitAuthenticItemsActivity.startWithOffer(this.getRoot().getContext(), offer);
	}

	@Override
	protected void executeBindings() {
		final long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final AuthenticUnitOffer offer = this.mOffer;
		if ((0x3L & mDirtyFlags) != 0x0L) {
			this.mLimitedItem.setUnitOffer(offer);
		}
		// The listener does not depend on the offer, so it is attached only on full invalidation,
		// not on every offer change.
		if ((mDirtyFlags & 0x2L) != 0x0L) {
			this.container.setOnClickListener(this.clickListener);
		}
		// Runs the child's pending bindings now so it is current when this pass ends, rather than
		// waiting for its own scheduled rebind.
		ViewDataBinding.executeBindingsOn(this.mLimitedItem);
	}

	private AuthenticUnitOfferBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 0);
		this.mDirtyFlags = -1L;
		// Slot 1 holds the included child binding that mapBindings built from the sIncludes entry
		// below.
		this.mLimitedItem = (AuthenticUnitOfferBinding3) array[1];
		this.setContainedBinding(this.mLimitedItem);
		this.container = (ConstraintLayout) array[0];
		this.container.setTag(null);
		this.setRootTag(view);
		this.clickListener = new ClickHandler(this, 1);
		this.invalidateAll();
	}

	static {
		(sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "include_limited_unit_item" }, new int[] { 1 }, new int[] { R.layout.include_limited_unit_item });
		// The root at index 0 includes include_limited_unit_item into slot 1, matching array[1] in
		// the constructor; no id map is needed.
		sViewsWithIds = null;
	}
}
