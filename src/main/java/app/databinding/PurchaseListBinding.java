/*
 * Binds a purchase list screen to a CouponViewModel. Its edit mode shows or hides a bottom
 * container, its scroll progress sets the alpha of an overlay view, and its purchase list enables
 * or disables a text view. Those three LiveData values occupy local field slots 0 to 2; a change
 * sets their bit through onFieldChange, and executeBindings then recomputes only the affected
 * views. The scroll listener is reattached whenever setItemDecoration supplies a new one, while
 * the divider and the click listener are applied on the full-refresh pass. Clicks on the text view
 * reach onClick, which invokes the onLoadMore callback if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.edit.EditMode;
import app.ui.dimen.RecyclerBindingAdapters;
import callback.ClickHandler;
import valnovia.CouponViewModel;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase;
import kotlin.jvm.functions.Function0;
import resources.ContextResources;

public class PurchaseListBinding extends ListWithProgressBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Two views that carry no expressions are mapped by id into slots 5 and 6, which the
		// constructor passes on as a frame layout and the progress bar.
		sViewsWithIds.put(R.id.fr_content, 5);
		sViewsWithIds.put(R.id.fr_progress, 6);
	}

	// views
	@NonNull
	private final View overlayView;
	@NonNull
	private final TextView textView;
	// listeners
	@NonNull
	private final View.OnClickListener clickListener;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x40
	 * before the first pass.
	 */
	private long dirtyFlags = -1L;
	public PurchaseListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private PurchaseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 is the number of observed-field slots, matching the three cases in onFieldChange.
		super(bindingComponent, root, 3
			, (FrameLayout) bindings[5]
			, (FrameLayout) bindings[2]
			, (ProgressBar) bindings[6]
			, (ConstraintLayout) bindings[0]
			, (RecyclerView) bindings[1]
			);
		this.bottomContainer.setTag(null);
		this.contentLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.overlayView = (View) bindings[3];
		this.overlayView.setTag(null);
		this.textView = (TextView) bindings[4];
		this.textView.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (158 == variableId) {
			setItemDecoration((RecyclerView.OnScrollListener) variable);
		}
		else if (124 == variableId) {
			setOnLoadMore((Function0) variable);
		}
		else if (183 == variableId) {
			setCouponModel((CouponViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setOnLoadMore(@Nullable Function0 OnLoadMore) {
		this.onLoadMore = OnLoadMore;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(124);
		super.requestRebind();
	}

	@Override
	public void setItemDecoration(@Nullable RecyclerView.OnScrollListener ItemDecoration) {
		this.itemDecoration = ItemDecoration;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(158);
		super.requestRebind();
	}

	@Override
	public void setCouponModel(@Nullable CouponViewModel CouponModel) {
		// Bit 0x20 is part of every computation mask, so a new view model rereads mode, progress
		// and purchases together.
		this.couponModel = CouponModel;
		synchronized(this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(183);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelMode((LiveData<EditMode>) object, fieldId);
			case 1 :
				return onChangeViewModelProgress((LiveData<Float>) object, fieldId);
			case 2 :
				return onChangeViewModelPurchases((LiveData<List<AuthenticItemPurchase>>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelMode(LiveData<EditMode> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelProgress(LiveData<Float> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPurchases(LiveData<List<AuthenticItemPurchase>> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RecyclerView.OnScrollListener javaLangObjectItemDecoration = this.itemDecoration;
		CouponViewModel couponModel = this.couponModel;
		float fallbackAlpha = 0f;
		int viewModelModeViewVisibility = 0;
		float viewModelProgressGetValueOrAmount = 0f;
		boolean viewModelProgressIsActive = false;
		boolean viewModelPurchasesNotEmpty = false;

		// 0x67 is the union of 0x61, 0x62 and 0x64, and each of those includes both 0x20 and the
		// full-refresh bit 0x40.
		if ((dirtyFlags & 0x67L) != 0) {
			if ((dirtyFlags & 0x61L) != 0) {
				LiveData<EditMode> viewModelMode = null;
				if (couponModel != null) {
					// read couponModel.getMode()
					viewModelMode = couponModel.getMode();
				}
				updateLiveDataRegistration(0, viewModelMode);

				// read couponModel.getMode().getValue() == EditMode.EDIT
				boolean viewModelModeIsEdit = (viewModelMode != null ? viewModelMode.getValue() : null) == EditMode.EDIT;
				if((dirtyFlags & 0x61L) != 0) {
					if(viewModelModeIsEdit) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}
				// Only EDIT shows the bottom container; any other mode, a null value or a missing
				// view model gives GONE.
				viewModelModeViewVisibility = (viewModelModeIsEdit ? (View.VISIBLE) : (View.GONE));
			}
			if ((dirtyFlags & 0x62L) != 0) {
				LiveData<Float> viewModelProgress = null;
				if (couponModel != null) {
					// read couponModel.getProgress()
					viewModelProgress = couponModel.getScrollProgress();
				}
				updateLiveDataRegistration(1, viewModelProgress);

				// A missing progress value unboxes to 0, and the test is strictly greater than
				// .95.
				viewModelProgressGetValueOrAmount = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
				viewModelProgressIsActive = (viewModelProgressGetValueOrAmount) > (.95);
				if((dirtyFlags & 0x62L) != 0) {
					if(viewModelProgressIsActive) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
			}
			if ((dirtyFlags & 0x64L) != 0) {
				LiveData<List<AuthenticItemPurchase>> viewModelPurchases = null;
				if (couponModel != null) {
					// read couponModel.getPurchases()
					viewModelPurchases = couponModel.getPurchases();
				}
				updateLiveDataRegistration(2, viewModelPurchases);

				List<AuthenticItemPurchase> viewModelPurchasesGetValue = null;
				if (viewModelPurchases != null) {
					viewModelPurchasesGetValue = viewModelPurchases.getValue();
				}
				// a missing list counts as not empty
				viewModelPurchasesNotEmpty = !(viewModelPurchasesGetValue != null ? viewModelPurchasesGetValue.isEmpty() : false);
			}
		}
		// the overlay fades out once the progress is above .95
		float viewModelProgressInverseProgress = (dirtyFlags & 0x62L) != 0
				? (viewModelProgressIsActive ? ((dirtyFlags & 0x100L) != 0 ? 1f - viewModelProgressGetValueOrAmount : 0f) : 1f)
				: fallbackAlpha;
		if ((dirtyFlags & 0x61L) != 0) {
			this.bottomContainer.setVisibility(viewModelModeViewVisibility);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			// The listener passed through setItemDecoration is installed as the RecyclerView's
			// scroll listener; mask 0x48 covers a new listener or a full refresh.
			RecyclerBindingAdapters.setScrollListener(this.recyclerView, javaLangObjectItemDecoration);
		}
		if ((dirtyFlags & 0x40L) != 0) {
			RecyclerView recyclerView = this.recyclerView;
			// The divider drawable is resolved from the RecyclerView's own context and applied
			// once per full refresh.
			RecyclerBindingAdapters.bindDivider(recyclerView, ContextResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
			this.textView.setOnClickListener(clickListener);
		}
		// View.setAlpha exists only from API 11, hence the SDK check alongside the progress mask.
		if ((dirtyFlags & 0x62L) != 0 && getBuildSdkInt() >= 11) {
			this.overlayView.setAlpha(viewModelProgressInverseProgress);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			// Example: an empty list disables the text view, a list with items enables it, and the
			// flag was computed only under the same 0x64 mask.
			this.textView.setEnabled(viewModelPurchasesNotEmpty);
		}
	}
	@Override
	public final void onClick(int __viewId, View arg) {
		Function0 onLoadMore = this.onLoadMore;
		boolean onLoadMoreJavaLangObjectNull = false;

		// With no callback set, a click does nothing.
		onLoadMoreJavaLangObjectNull = (onLoadMore) != (null);
		if (onLoadMoreJavaLangObjectNull) {

			onLoadMore.invoke();
		}
	}
	/* flag mapping
		flag 0 (0x1L): couponModel.getMode()
		flag 1 (0x2L): couponModel.getProgress()
		flag 2 (0x4L): couponModel.getPurchases()
		flag 3 (0x8L): itemDecoration
		flag 4 (0x10L): onLoadMore
		flag 5 (0x20L): couponModel
		flag 6 (0x40L): null
		flag 7 (0x80L): progress <= .95
		flag 8 (0x100L): progress > .95
		flag 9 (0x200L): mode != EditMode.EDIT
		flag 10 (0x400L): mode == EditMode.EDIT
	flag mapping end*/
}
