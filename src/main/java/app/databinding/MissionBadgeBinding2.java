/*
 * Binds a MissionBadge to a layout with a badge image, a tooltip text view and a guideline.
 * setBadge stores the badge, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * and clears the bits under the lock and sets the tooltip text; on a full invalidation it also
 * sizes the image from the screen width.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.DimenUtil;
import app.ui.ScreenMetrics;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.badge.MissionBadge;
import jp.quatenex.linefortune.android.model.remote.badge.MissionBadgeKt;

public class MissionBadgeBinding2 extends MissionBadgeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, so it is mapped by its id into slot 3, while
        // slots 0 to 2 are found by tag.
        sViewsWithIds.put(R.id.guideline, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MissionBadgeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout, badge image, badge text and guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MissionBadgeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 go to the base class as guideline, image and text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.badgeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is set; both masks tested later (0x3 and 0x2)
                // contain it, so every binding runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the only accepted variable id; any other returns false.
        if (81 == variableId) {
            setBadge((MissionBadge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBadge(@Nullable MissionBadge Badge) {
        this.missionBadge = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setBadge arriving mid-pass leaves its bit
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionBadge badge = missionBadge;

        java.lang.String badgeGetTooltip = null;


        // 0x3 is badge plus invalidate-all, so the tooltip is recomputed after setBadge or a full
        // refresh, even when the badge is null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read badge.getTooltip()
                badgeGetTooltip = MissionBadgeKt.getTooltip(badge);
        }
        // Runs only on a full invalidation, so the width is set on the first pass and not redone
        // on later badge changes. For example, a width of 1080 px with dpToPx(54) returning 162
        // gives 918 px.
        if ((dirtyFlags & 0x2L) != 0) {
            // icon size follows the screen width minus a 54dp margin
            CardInsetBinder.setWidth(this.badgeImage, ScreenMetrics.INSTANCE.getWidth() - DimenUtil.dpToPx(54));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badgeGetTooltip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badge
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
