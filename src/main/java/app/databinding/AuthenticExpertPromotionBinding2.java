/*
 * Binds an AuthenticExpertPromotion to a layout: the expert name goes into a text view, the
 * selriRoURL image is loaded into a circle-cropped icon, and a badge drawable appears only when
 * the promotion reports new. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits under the instance lock and pushes the values
 * into the views. Bit 0x1 marks a new promotion and 0x2 a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import resources.ContextResources;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion;

public class AuthenticExpertPromotionBinding2 extends AuthenticExpertPromotionBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags;

	public AuthenticExpertPromotionBinding2(final DataBindingComponent data, final View view) {
		this(data, view, ViewDataBinding.mapBindings(data, view, 4, AuthenticExpertPromotionBinding2.sIncludes, AuthenticExpertPromotionBinding2.sViewsWithIds));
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
			// Assignment instead of OR is enough because every mask in executeBindings includes
			// 0x2, so a pending promotion bit is still covered.
			this.mDirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Any id other than the promotion's returns false, telling the caller this layout has no
		// such variable.
		if (67 == variableId) {
			this.setPromotion((AuthenticExpertPromotion) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setPromotion(@Nullable final AuthenticExpertPromotion promotion) {
		this.mPromotion = promotion;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		// Uses the same id setVariable accepts, then schedules a deferred rebind so several setter
		// calls collapse into one binding pass.
		this.notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a setter that runs during this pass marks a
			// fresh rebind instead of being lost.
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final AuthenticExpertPromotion promotion = this.mPromotion;
		String expertName = null;
		String selriRoURL = null;
		Drawable drawable = null;
		if ((3L & mDirtyFlags) != 0x0L) {
			boolean isNew = false;
			// With a null promotion the name and URL stay null and isNew stays false, so the badge
			// is cleared.
			if (promotion != null) {
				expertName = promotion.getExpertName();
				isNew = promotion.getNew();
				selriRoURL = promotion.getSelriRoURL();
			}
			if ((mDirtyFlags & 0x3L) != 0x0L) {
				long flag;
				if (isNew) {
					flag = 8L;
				} else {
					flag = 4L;
				}
				mDirtyFlags |= flag;
			}
			// Example: getNew() true loads ic_new_avatar; false leaves drawable null, which
			// removes a badge left by an earlier promotion.
			if (isNew) {
				drawable = ContextResources.getDrawable(this.badgeImage.getContext(), R.drawable.ic_new_avatar);
			}
		}
		if ((mDirtyFlags & 0x3L) != 0x0L) {
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeImage, drawable);
			ImageBinder.loadImage(this.iconImage, selriRoURL, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
			TextViewBindingAdapter.setText(this.descText, expertName);
		}
	}

	private AuthenticExpertPromotionBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 0, (ConstraintLayout) array[0], (ImageView) array[3], (ImageView) array[1], (TextView) array[2]);
		this.mDirtyFlags = -1L;
		this.rootView.setTag(null);
		// Clearing the tags removes the markers mapBindings used to find these views.
		this.badgeImage.setTag(null);
		this.iconImage.setTag(null);
		this.descText.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}
}
