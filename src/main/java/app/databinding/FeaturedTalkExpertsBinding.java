/*
 * Binds a TalkFeaturedExpertsCard and an optional Category to a card with an included title row
 * and a RecyclerView of experts. The card supplies the title and the expert list. The list is
 * wrapped into a BindingItem of type UNIT_TALK_EXPERTS_ITEM for the recycler. The category is read
 * only when the title is tapped, to open TalkFeaturedExpertsActivity. Dirty bits are 0x1 category,
 * 0x2 card and 0x4 full invalidation. Card-independent setup such as the click listener, the
 * see-more subtitle and the divider runs only under 0x4.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickHandler;
import app.page.FeedItemType;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.page.talk.TalkFeaturedExpertsActivity;

public class FeaturedTalkExpertsBinding extends TalkFeaturedExpertsBinding implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout container;
	@NonNull
	private final RecyclerView recyclerView;
	private final View.OnClickListener clickListener;
	private final CardTitleBinding mCardTitle;

	public FeaturedTalkExpertsBinding(final DataBindingComponent data, final View view) {
		this(data, view, ViewDataBinding.mapBindings(data, view, 3, FeaturedTalkExpertsBinding.sIncludes, FeaturedTalkExpertsBinding.sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Still pending while the included title binding has unbound changes, even if this
		// binding's bits are clear.
		if (this.mCardTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.mCardTitle.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.mCardTitle.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// 7 selects the category and 16 the card; any other id returns false.
		if (7 == variableId) {
			this.setCategory((Category) variable);
		} else {
			if (16 != variableId) {
				return false;
			}
			this.setCard((TalkFeaturedExpertsCard) variable);
		}
		return true;
	}

	@Override
	public void setCategory(@Nullable final Category category) {
		// Setting only the category updates no view, because the masks 0x6 and 0x4 in
		// executeBindings leave out bit 0x1. The value matters only to the next click.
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
		final TalkFeaturedExpertsCard card = this.mCard;
		final boolean hasCategory = category != null;
		// When no category is set, -1L is passed as the id; the card is passed as is and may be
		// null.
		TalkFeaturedExpertsActivity.start(this.getRoot().getContext(), card, hasCategory ? category.getId() : -1L);
	}

	@Override
	public void setCard(@Nullable final TalkFeaturedExpertsCard card) {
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
		final TalkFeaturedExpertsCard card = this.mCard;
		BindingItem fromTalkExperts = null;
		String title = null;
		List<TalkExpert> experts = null;
		// Example: a null card leaves experts and title null, yet fromTalkExperts is still called,
		// so the title and recycler are rebound with the empty values.
		if ((0x6L & mDirtyFlags) != 0x0L) {
			if (card != null) {
				experts = card.getExperts();
				title = card.getTitle();
			}
			fromTalkExperts = BindingItem.fromTalkExperts(experts, FeedItemType.UNIT_TALK_EXPERTS_ITEM);
		}
		if ((mDirtyFlags & 0x4L) != 0x0L) {
			// These values do not depend on the card or category, so they are applied once per
			// full invalidation.
			this.mCardTitle.setClickListener(this.clickListener);
			this.mCardTitle.setSubtitle(this.getRoot().getResources().getString(R.string.common_button_seemore));
			final RecyclerView recyclerView = this.recyclerView;
			RecyclerBindingAdapters.setDivider(recyclerView, ContextResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
		}
		if ((mDirtyFlags & 0x6L) != 0x0L) {
			this.mCardTitle.setTitle(title);
			RecyclerBindingAdapters.setItems(this.recyclerView, fromTalkExperts);
		}
		// Brings the included title binding up to date in this same pass, after its title and
		// listener were set above.
		ViewDataBinding.executeBindingsOn(this.mCardTitle);
	}

	private FeaturedTalkExpertsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 0);
		this.mDirtyFlags = -1L;
		// Slot 2 is the included card title, and slots 0 and 1 are the container and recycler: the
		// three slots passed to mapBindings.
		this.mCardTitle = (CardTitleBinding) array[2];
		this.setContainedBinding(this.mCardTitle);
		this.container = (ConstraintLayout) array[0];
		this.container.setTag(null);
		this.recyclerView = (RecyclerView) array[1];
		this.recyclerView.setTag(null);
		this.setRootTag(view);
		// Listener id 1 is handed back to onClick, which ignores it since this binding has one
		// clickable target.
		this.clickListener = new ClickHandler(this, 1);
		this.invalidateAll();
	}

	static {
		(sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[] { "include_card_title" }, new int[] { 2 }, new int[] { R.layout.include_card_title });
		// Only the include at slot 2 is declared; the other bound views are located by their
		// binding tags, so no id map is needed.
		sViewsWithIds = null;
	}
}
