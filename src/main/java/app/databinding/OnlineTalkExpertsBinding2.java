/*
 * Binds an OnlineTalkExpertsCard and an optional Category to a card with a tappable title and a
 * RecyclerView of online experts. The whole card is turned into a BindingItem of type
 * ONLINE_TALK_EXPERTS_ITEM for the recycler. The category is used only when the title is tapped,
 * to open TalkOnlineExpertsActivity. Dirty bits are 0x1 category, 0x2 card and 0x4 full
 * invalidation. The listener and divider are set only under 0x4.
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
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.page.FeedItemType;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.talk.OnlineTalkExpertsCard;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.page.talk.TalkOnlineExpertsActivity;

public class OnlineTalkExpertsBinding2 extends OnlineTalkExpertsBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout container;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final RecyclerView recyclerView;
	private final View.OnClickListener clickListener;

	public OnlineTalkExpertsBinding2(final DataBindingComponent data, final View view) {
		this(data, view, ViewDataBinding.mapBindings(data, view, 4, OnlineTalkExpertsBinding2.sIncludes, OnlineTalkExpertsBinding2.sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// No included bindings here, so only this binding's own bits decide whether it is
			// pending.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// 7 selects the category and 16 the card; any other id returns false, telling the caller
		// the variable is not in this layout.
		if (7 == variableId) {
			this.setCategory((Category) variable);
		} else {
			if (16 != variableId) {
				return false;
			}
			this.setCard((OnlineTalkExpertsCard) variable);
		}
		return true;
	}

	@Override
	public void setCategory(@Nullable final Category category) {
		// Bit 0x1 is in neither executeBindings mask, so changing only the category schedules a
		// pass that updates no view.
		this.mCategory = category;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public final void onClick(final int n, final View view) {
		final Category category = this.mCategory;
		final boolean hasCategory = category != null;
		// Passes -1L as the id when no category is set. Unlike the featured-experts card, the card
		// itself is not passed to the activity.
		TalkOnlineExpertsActivity.start(this.getRoot().getContext(), hasCategory ? category.getId() : -1L);
	}

	@Override
	public void setCard(@Nullable final OnlineTalkExpertsCard card) {
		this.mCard = card;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		final long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final OnlineTalkExpertsCard card = this.mCard;
		BindingItem fromTalkExperts = null;
		if ((0x6L & mDirtyFlags) != 0x0L) {
			// The card is passed whole, possibly null, and fromTalkExperts runs on every card
			// change, including a change to null.
			fromTalkExperts = BindingItem.fromTalkExperts(card, FeedItemType.ONLINE_TALK_EXPERTS_ITEM);
		}
		if ((mDirtyFlags & 0x4L) != 0x0L) {
			// The click target is the view in slot 1, not the whole container.
			this.titleView.setOnClickListener(this.clickListener);
			final RecyclerView recyclerView = this.recyclerView;
			RecyclerBindingAdapters.setDivider(recyclerView, ContextResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
		}
		if ((mDirtyFlags & 0x6L) != 0x0L) {
			RecyclerBindingAdapters.setItems(this.recyclerView, fromTalkExperts);
		}
	}

	private OnlineTalkExpertsBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// Slot 3 is a view that has an id but no bound expressions; it is handed to the superclass
		// rather than kept here.
		super(dataBindingComponent, view, 0, (TextView) array[3]);
		this.mDirtyFlags = -1L;
		this.container = (ConstraintLayout) array[0];
		this.container.setTag(null);
		this.titleView = (TextView) array[1];
		this.titleView.setTag(null);
		this.recyclerView = (RecyclerView) array[2];
		this.recyclerView.setTag(null);
		this.setRootTag(view);
		// Listener id 1 is returned to onClick, which ignores it.
		this.clickListener = new ClickHandler(this, 1);
		this.invalidateAll();
	}

	static {
		// No included layouts; the id map below lets mapBindings place the tv_title view in slot
		// 3.
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 3);
	}
}
