/*
 * Binds a selectable reservation row with four texts and an icon. The selected flag chooses the
 * icon and whether fourthText shows, and a tap on firstText invokes the current click function.
 * Setters OR bit 0x1 (click) or 0x2 (selected) into dirtyFlags and request a rebind; invalidateAll
 * sets 0x4. executeBindings snapshots and clears the bits under lock, applies icon and visibility
 * when 0x6 intersects them, and attaches the listener on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;

import app.ui.dimen.ImageBinder;
import callback.ClickHandler;
import kotlin.jvm.functions.Function0;

public class ReservationCardBinding extends FourTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 4);
        // tv_title and tv_date are found by id into slots 4 and 5; the base class receives them
        // between the two tagged text views.
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ReservationCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root, icon, two tagged texts, tv_title and tv_date.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReservationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5] // tv_date
                , (TextView) bindings[4] // tv_title
                , (TextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.firstText.setTag(null);
        this.fourthText.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x4, which the selection mask 0x6 also covers, so the first
            // pass sets the icon as well as the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 144 and 154 map to the two setters; other ids return false, and a value of the wrong
        // type fails its cast.
        if (144 == variableId) {
            setOnClick((Function0) variable);
        } else if (154 == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnClick(@Nullable Function0 onClick) {
        this.onClick = onClick;
        synchronized (this) {
            // No view depends on this bit; onClick reads the field when tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    // for click handler
    @Override
    public final void onClick(int sourceId, View view) {
        @Nullable Function0 onClick = this.onClick;
        // A tap with no function set does nothing.
        boolean called = onClick != null;
        if (called) {
            onClick.invoke();
        }
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    // region Bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // sync input
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // get input
        @Nullable Boolean selected = ReservationCardBinding.this.selected;

        // Nonzero for a selection change or a full invalidation; a click-only change (0x1) skips
        // the icon work.
        long selectedFlags = dirtyFlags & 0x6L;
        // The initial 0 never reaches loadImage, because the icon is loaded only under the same
        // 0x6 mask that assigns it.
        int extraStyleIconRes = 0;
        int secondTextVisibility;
        if (selectedFlags != 0L) {
            // safeUnbox makes null count as not selected.
            boolean usePlusIcon = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                if (usePlusIcon) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            extraStyleIconRes = usePlusIcon ? R.drawable.icon_reservation : R.drawable.round_transparent;
            // The unselected case uses INVISIBLE rather than GONE, so fourthText keeps its space.
            // Selected true gives icon_reservation and VISIBLE; false or null gives
            // round_transparent and INVISIBLE.
            secondTextVisibility = usePlusIcon ? View.VISIBLE : View.INVISIBLE;
        } else {
            secondTextVisibility = View.VISIBLE;
        }

        // populate
        if (0 != (dirtyFlags & 0x6L)) {
            ImageBinder.loadImage(this.iconImage, null, null, extraStyleIconRes);
            fourthText.setVisibility(secondTextVisibility);
        }
        if (0 != (dirtyFlags & 0x4L)) {
            // set view click listener (1)
            firstText.setOnClickListener(this.clickListener);
        }
    }
    // endregion Bindings


}
