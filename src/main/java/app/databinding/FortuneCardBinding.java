/*
 * Binds a selectable card whose body is an included fortune item layout, and forwards the item,
 * the selection and a layout-change listener into that nested binding. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings reads and clears the bits,
 * updates the card background and the child's variables, then runs the child's pending bindings. A
 * click on the root layout calls the item-click function with the current item and selection.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the nested binding, so the
 * pair behaves as one unit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;
import kotlin.jvm.functions.Function2;
import app.animation.FortuneModels;

public class FortuneCardBinding extends AuthenticItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The included layout sits inside the root view (slot 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"include_authentic_fortune_item"}, new int[] {1}, new int[] {R.layout.include_authentic_fortune_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AuthenticFortuneItemBinding authenticItemBinding;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 listener, 0x2 click function, 0x4 item, 0x8 selection, 0x10 full rebind; 0x20 and
     * 0x40 record the selected branch inside executeBindings.
     */
    private long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public FortuneCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FortuneCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authenticItemBinding = (AuthenticFortuneItemBinding) bindings[1];
        // Registers the nested binding as contained, so its rebind requests are handled through
        // this one.
        setContainedBinding(this.authenticItemBinding);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the nested binding still counts, since executeBindings ends by
        // running it.
        if (authenticItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        // Invalidating the child as well makes a full rebind refresh every view of the card, not
        // just the root.
        authenticItemBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authenticItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setLayoutChangeListener((View.OnLayoutChangeListener) variable);
        }
        else if (125 == variableId) {
            setOnItemClick((Function2) variable);
        }
        else if (16 == variableId) {
            setItem((AuthenticFortuneItem) variable);
        }
        else if (145 == variableId) {
            setSelection((FortuneModels.AuthenticItemOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AuthenticFortuneItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(int id, @Nullable View view) {
        // localize variables for thread safety
        Function2 onItemClick = this.onItemClick;
        // The function is read at click time, and no mask in executeBindings includes bit 0x2, so
        // a newly set function takes effect without waiting for a rebind.
        boolean onItemClickNotNull = onItemClick != null;
        AuthenticFortuneItem item = this.item;
        FortuneModels.AuthenticItemOption selection = this.selection;

        if (onItemClickNotNull) {
            // Item and selection are passed even when null; with no function set, the click does
            // nothing.
            onItemClick.invoke(item, selection);
        }
    }
    @Override
    public void setOnItemClick(@Nullable Function2 OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable FortuneModels.AuthenticItemOption Selection) {
        this.selection = Selection;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setLayoutChangeListener(@Nullable View.OnLayoutChangeListener LayoutChangeListener) {
        this.layoutChangeListener = LayoutChangeListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        View.OnLayoutChangeListener layoutChangeListener = this.layoutChangeListener;
        AuthenticFortuneItem item = this.item;
        FortuneModels.AuthenticItemOption selection = this.selection;
        // Mask 0x18 is set when the selection changed or on a full rebind.
        long selectionDirty = dirtyFlags & 0x18L;
        Drawable background;

        if (selectionDirty != 0) {
            boolean selected;
            // A null selection counts as unselected. Example: a selection whose isSelected() is
            // true gives flag 0x40 and bg_card; false or null gives 0x20 and bg_inner_card.
            if (selection != null) {
                selected = selection.isSelected();
            } else {
                selected = false;
            }
            if (selectionDirty != 0) {
                dirtyFlags |= selected ? 0x40L : 0x20L;
            }
            background = AppCompatResources.getDrawable(rootLayout.getContext(), selected ? R.drawable.bg_card : R.drawable.bg_inner_card);
        } else {
            background = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, background);
            // The selection is handed to the child as its click handler whenever the background is
            // refreshed.
            authenticItemBinding.setItemClickHandler(selection);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        // Mask 0x14 means the item changed or a full rebind; mask 0x11 below means the listener
        // changed or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            authenticItemBinding.setFortuneItem(item);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            authenticItemBinding.setLayoutChangeListener(layoutChangeListener);
        }
        // Runs the child's pending bindings now, so the values just passed down reach its views in
        // this same pass.
        executeBindingsOn(authenticItemBinding);
    }
}
