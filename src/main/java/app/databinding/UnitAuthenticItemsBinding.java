/*
 * Binds a card's title and item list to a TextView and a RecyclerView, and opens a screen for the
 * card when the title is tapped. setUnitCard marks bit 0 and requests a rebind. executeBindings
 * then converts the card's list into binding items and pushes them together with the title. The
 * one-time setup of the list divider and the click listener runs only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.UnitCard;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard;
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity;
import app.page.FeedItemType;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class UnitAuthenticItemsBinding extends AuthenticItemsUnitBinding implements ClickHandler.Listener {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds = null;
	/**
	 * Bit 0 marks a new card, and bit 1 (set by invalidateAll) marks a full bind. executeBindings
	 * adds bit 3 or bit 2 to its local copy, depending on whether the card has a list.
	 */
	private long dirtyFlags = -1L;
	private final RecyclerView itemList;
	private final View.OnClickListener mCallback1;

	public UnitAuthenticItemsBinding(DataBindingComponent _bindingComponent, View _root) {
		// There are no includes or id-only views, so both tables are null. The 4 slots hold the
		// root, two TextViews and the RecyclerView.
		this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includes, viewIds));
	}

	private UnitAuthenticItemsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
		super(_bindingComponent, _root, 0
			, (ConstraintLayout) bindings[0]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		this.container.setTag(null);
		this.itemList = (RecyclerView) bindings[3];
		this.itemList.setTag(null);
		this.titleText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(_root);
		// The handler is created with this binding and index 1, and onClick ignores the index.
		mCallback1 = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a local field count of 0 nothing is observed, so field changes never trigger a
		// rebind here.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (16 == variableId) {
			setUnitCard((AuthenticItemsUnitCard) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setUnitCard(AuthenticItemsUnitCard unitCard) {
		this.mUnitCard = unitCard;
		synchronized(this) {
			dirtyFlags |= (0x1L << 0);
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}
	
	@Override
	public final void onClick(int variableIndex, View variable) {
		// Reads the card at click time, so the card set most recently is the one opened. A null
		// card makes the tap do nothing.
		final UnitCard unitCard = this.mUnitCard;
		boolean unitCardNotNull = unitCard != null;
		if (unitCardNotNull) {
			long id = unitCard.getId();
			UnitAuthenticItemsActivity.startById(getRoot().getContext(), id);
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		UnitCard unitCard = this.mUnitCard;
		long unitCardFlags = dirtyFlags & 3L;
		boolean hasList = false;
		String title;
		List list;
		if (unitCardFlags != 0L) {
			if (unitCard != null) {
				title = unitCard.getTitle();
				list = unitCard.getList();
			} else {
				list = null;
				title = null;
			}
			if (list != null) {
				hasList = true;
			}
			if (unitCardFlags != 0L) {
				if (hasList) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}
		} else {
			list = null;
			title = null;
		}
		// Items are built only when the card has a non-null list; otherwise null is passed to the
		// adapter. For example, a card with a null list yields bit 2 and null items, yet the title
		// is still set because bindFlags is 1.
		BindingItem items = ((dirtyFlags & 0x8L) != 0)
				? BindingItem.fromFortuneItems(list, FeedItemType.AUTHENTIC_FORTUNE_ITEM) : null;
		long bindFlags = 3L & dirtyFlags;
		if (bindFlags == 0L || !hasList) {
			items = null;
		}
		if (bindFlags != 0L) {
			RecyclerBindingAdapters.setItems(itemList, items);
			TextViewBindingAdapter.setText(titleText, title);
		}
		// The divider and the click listener are installed only on a full bind, not on every card
		// change.
		if ((dirtyFlags & 2L) != 0L) {
			RecyclerView view = itemList;
			RecyclerBindingAdapters.setDivider(view, ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
			titleText.setOnClickListener(mCallback1);
		}
	}
}
