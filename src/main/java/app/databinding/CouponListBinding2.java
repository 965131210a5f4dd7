/*
 * Shows a list of authentic-item coupons in a RecyclerView that is itself the layout root.
 * setCoupons stores the list, marks bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under lock before applying them. Any pass with 0x1
 * or 0x2 rebuilds the adapter items and sets visibility, hiding the list when it is empty; only a
 * 0x2 pass fixes the size and installs the divider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import resources.ContextResources;

public class CouponListBinding2 extends CouponListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public CouponListBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot only: the RecyclerView root, handed to the base class, which stores it as
        // recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CouponListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );

        this.recyclerView.setTag(null);

        setRootTag(root);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 15 maps to setCoupons; the raw List cast does not check element types, and any other
        // id returns false.
        if (15 == variableId) {
            setCoupons((List) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCoupons(@Nullable List<AuthenticItemCoupon> coupons) {
        this.coupons = coupons;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        @Nullable List<AuthenticItemCoupon> coupons = CouponListBinding2.this.coupons;

        // Covers both a new list and a full invalidation, so the first pass after construction
        // builds the items.
        long couponFlags = dirtyFlags & 0x3L;
        // 0 is View.VISIBLE, the value kept whenever the list has items or is null.
        int recyclerViewVisibility = 0;
        @Nullable BindingItem fourtuneCoupons;
        if (couponFlags != 0L) {
            // A null list counts as not empty and stays visible: null gives isEmpty false and
            // hasItem true. An empty list gives hasItem false and View.GONE; a list of three
            // coupons stays visible.
            boolean isEmpty = (coupons != null) ? coupons.isEmpty() : false;
            fourtuneCoupons = BindingItem.fromCoupons(coupons, FeedItemType.RESULT_AUTHENTIC_COUPON_ITEM);
            boolean hasItem = !isEmpty;
            if (couponFlags != 0L) {
                dirtyFlags |= hasItem ? 0x8L : 0x4L;
            }
            if (!hasItem) {
                recyclerViewVisibility = View.GONE;
            }
        } else {
            fourtuneCoupons = null;
        }

        // populate
        if (0 != (dirtyFlags & 0x3L)) {
            // set view visibility
            recyclerView.setVisibility(recyclerViewVisibility);
            // Runs under the same mask as the visibility change, so items and visibility always
            // change together.
            RecyclerBindingAdapters.setItems(this.recyclerView, fourtuneCoupons);
        }
        if (0 != (dirtyFlags & 0x2L)) {
            // set view attributes
            recyclerView.setHasFixedSize(true);
            // Fixed size and the 20dp transparent divider, passed Boolean.FALSE as its last
            // argument, are set only on full invalidation.
            RecyclerView view = recyclerView;
            RecyclerBindingAdapters.setDivider(view,
                    ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_transparent_20dp),
                    Boolean.FALSE);
        }
    }
    // endregion Bindings


    // flag mapping
    // 0x1L: coupons
    // 0x2L: invalidate all
    // 0x4L: no coupons
    // 0x8L: has coupons

}
