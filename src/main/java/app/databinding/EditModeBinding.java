/*
 * Keeps four child views of a row layout in step with an EditMode value, three click callbacks and
 * a subtitle string. Each setter stores its value in the inherited field, sets its own bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits were set. invalidateAll sets bit 0x20, which every
 * mask in executeBindings includes, so the constructor's call to it forces a complete first pass.
 * Setters and the binding pass share dirtyFlags, which is why every read and write of it is
 * synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.edit.EditMode;
import app.ui.dimen.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EditModeBinding extends ImageTextBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll call replaces this with the
	 * single full-refresh bit 0x20 before any binding pass runs.
	 */
	private long dirtyFlags = -1L;
	public EditModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
		// mapBindings walks the root views and fills an array of 5 slots, which the private
		// constructor then casts into the inherited view fields by index.
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
	}
	private EditModeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// The 0 passed up is the number of observed local fields; this binding registers none,
		// which is why onFieldChange has nothing to handle.
		super(bindingComponent, roots[0], 0
			, (ImageView) bindings[2]
			, (TextView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			);
		// Each mapped view's tag is cleared here, and the root views get their binding tag through
		// setRootTag afterwards.
		this.icon.setTag(null);
		this.titleText.setTag(null);
		this.descriptionText.setTag(null);
		this.actionText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(roots);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x20L;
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
		// Each variable id is matched to the one setter that accepts it; an id not listed returns
		// false so the caller knows this layout has no such variable.
		if (83 == variableId) {
			setItem((EditMode) variable);
		}
		else if (98 == variableId) {
			setOnPrimaryClick((Function1) variable);
		}
		else if (176 == variableId) {
			setSubtitle((String) variable);
		}
		else if (99 == variableId) {
			setOnSecondaryClick((Function1) variable);
		}
		else if (105 == variableId) {
			setOnTertiaryClick((Function1) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable EditMode Item) {
		// Bit 0x1 drives the three visibility updates, and notifyPropertyChanged reports the same
		// id that setVariable maps to this setter.
		this.item = Item;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(83);
		super.requestRebind();
	}

	@Override
	public void setOnPrimaryClick(@Nullable Function1<View, Unit> OnPrimaryClick) {
		this.onPrimaryClick = OnPrimaryClick;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(@Nullable String Subtitle) {
		this.subtitle = Subtitle;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(176);
		super.requestRebind();
	}

	@Override
	public void setOnTertiaryClick(@Nullable Function1<View, Unit> OnTertiaryClick) {
		this.onTertiaryClick = OnTertiaryClick;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(105);
		super.requestRebind();
	}

	@Override
	public void setOnSecondaryClick(@Nullable Function1<View, Unit> OnSecondaryClick) {
		this.onSecondaryClick = OnSecondaryClick;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(99);
		super.requestRebind();
	}

	/**
	 * No observable objects are registered by this binding, so no outside change can mark anything
	 * dirty here.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		EditMode item = this.item;
		Function1<View, Unit> onPrimaryClick = this.onPrimaryClick;
		String subtitle = this.subtitle;
		Function1<View, Unit> onSecondaryClick = this.onSecondaryClick;
		Function1<View, Unit> onTertiaryClick = this.onTertiaryClick;
		int itemViewVisibility = 0;
		int itemViewVisibility2 = 0;
		int itemViewVisibility3 = 0;

		// Mask 0x21 is the item bit plus the full-refresh bit. With EDIT the icon and titleText
		// are GONE and descriptionText is VISIBLE; with NORMAL the icon and titleText are VISIBLE
		// and descriptionText is GONE; with a null item the icon is VISIBLE and both texts are
		// GONE.
		if ((dirtyFlags & 0x21L) != 0) {
				// read item == EditMode.EDIT
				boolean itemEQAppEditEditMEDIT = (item == (EditMode.EDIT));
				// read item == EditMode.NORMAL
				boolean item2JavaLangObjectEQAppEditEditMNORMAL = (item == (EditMode.NORMAL));
				// read item != EditMode.EDIT
				boolean itemNEAppEditEditMEDIT = (item != (EditMode.EDIT));
			if((dirtyFlags & 0x21L) != 0) {
				if(itemEQAppEditEditMEDIT) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
			if((dirtyFlags & 0x21L) != 0) {
				if(item2JavaLangObjectEQAppEditEditMNORMAL) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x21L) != 0) {
				if(itemNEAppEditEditMEDIT) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}

				// read item == EditMode.EDIT ? View.VISIBLE : View.GONE
				itemViewVisibility = (itemEQAppEditEditMEDIT ? (View.VISIBLE) : (View.GONE));
				// read item != EditMode.EDIT ? View.VISIBLE : View.GONE
				itemViewVisibility2 = (itemNEAppEditEditMEDIT ? (View.VISIBLE) : (View.GONE));
				// read item == EditMode.NORMAL ? View.VISIBLE : View.GONE
				itemViewVisibility3 = (item2JavaLangObjectEQAppEditEditMNORMAL ? (View.VISIBLE) : (View.GONE));
		}
		if ((dirtyFlags & 0x21L) != 0) {
			this.icon.setVisibility(itemViewVisibility2);
			this.titleText.setVisibility(itemViewVisibility3);
			this.descriptionText.setVisibility(itemViewVisibility);
		}
		// Each callback belongs to one view: primary to the icon, tertiary to titleText, secondary
		// to descriptionText. Each mask pairs that callback's bit with 0x20, so a full refresh
		// rebinds all three.
		if ((dirtyFlags & 0x22L) != 0) {
			ViewBindingAdapter.setOnClickAction(this.icon, onPrimaryClick);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			ViewBindingAdapter.setOnClickAction(this.titleText, onTertiaryClick);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			ViewBindingAdapter.setOnClickAction(this.descriptionText, onSecondaryClick);
		}
		// The subtitle string is shown in actionText; mask 0x24 covers a subtitle change or a full
		// refresh.
		if ((dirtyFlags & 0x24L) != 0) {
			TextViewBindingAdapter.setText(this.actionText, subtitle);
		}
	}
	/* flag mapping
		flag 0 (0x1L): item
		flag 1 (0x2L): onPrimaryClick
		flag 2 (0x4L): subtitle
		flag 3 (0x8L): onSecondaryClick
		flag 4 (0x10L): onTertiaryClick
		flag 5 (0x20L): null
		flag 6 (0x40L): item != EditMode.NORMAL
		flag 7 (0x80L): item == EditMode.NORMAL
		flag 8 (0x100L): item != EditMode.EDIT
		flag 9 (0x200L): item == EditMode.EDIT
		flag 10 (0x400L): item == EditMode.EDIT
		flag 11 (0x800L): item != EditMode.EDIT
	flag mapping end*/
}
