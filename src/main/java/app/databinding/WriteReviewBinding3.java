/*
 * Binds a review-submit panel that slides in or out according to a selected flag and, when
 * clicked, opens WriteReviewActivity for the current AuthenticItemResult. Setters record bits in
 * mDirtyFlags and request a rebind. executeBindings installs the click listener on a full rebind
 * and plays the slide animation when the selected flag changes. The item result is not shown in
 * any view; onClick reads it only when the panel is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.CardInsetBinder;

import callback.ClickHandler;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewActivity;

public class WriteReviewBinding3 extends AuthenticItemResultBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three views are found by resource id and placed into binding slots 1 to 3,
        // matching the casts in the private constructor. Slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_review_submit_icon, 1);
        sViewsWithIds.put(R.id.tv_review_submit_title, 2);
        sViewsWithIds.put(R.id.tv_review_submit_description, 3);
    }

    /**
     * Bits: 0x1 item result, 0x2 selected, 0x4 full rebind. Every read and write happens under
     * this binding's monitor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mSubmitClickListener;

    public WriteReviewBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WriteReviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Only the root layout has a tag to clear, because the other three views were found by id.
        this.reviewSubmitLayout.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 67 and 167 set the item result and the selected flag. Any other id returns false.
        if (67 == variableId) {
            setItemResult((AuthenticItemResult) variable);
        }
        else if (167 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemResult(@Nullable AuthenticItemResult ItemResult) {
        this.mItemResult = ItemResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void onClick(int eventCode, View view) {
        // With no item result set, the click does nothing. Otherwise the item's name and id are
        // passed to startReview with the fixed type "authentic", using the root view's context.
        AuthenticItemResult itemResult = this.mItemResult;
        if (itemResult != null) {
            String itemName = itemResult.getItemName();
            long itemId = itemResult.getItemId();
            WriteReviewActivity.startReview(getRoot().getContext(), "authentic", itemName, itemId);
        }
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Selected = this.mSelected;
        // Mask 0x6 covers the selected bit and a full rebind. A pass triggered only by
        // setItemResult's bit 0x1 changes nothing in this method.
        long selectedFlags = dirtyFlags & 0x6L;
        boolean selected;
        Animation animation;
        if (selectedFlags != 0) {
            // safeUnbox turns null into false, so a null flag plays the slide-out animation.
            selected = safeUnbox(Selected);
            if (selectedFlags != 0) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            // The animation is loaded again from the root's context on every pass where the flag
            // or a full rebind is pending.
            animation = AnimationUtils.loadAnimation(getRoot().getContext(),
                    selected ? R.anim.design_bottom_sheet_slide_in : R.anim.design_bottom_sheet_slide_out);
        }
        else {
            selected = false;
            animation = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind. It reads mItemResult at click time,
            // so later setItemResult calls do not need it to be attached again.
            this.reviewSubmitLayout.setOnClickListener(mSubmitClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // CardInsetBinder receives both the flag and the animation chosen for it, for example
            // true together with the slide-in animation.
            CardInsetBinder.animate(this.reviewSubmitLayout, selected, animation);
        }
    }
}
