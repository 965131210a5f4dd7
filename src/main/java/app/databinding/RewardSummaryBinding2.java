/*
 * Shows one mission reward summary: an icon, a name, an amount text, two badges and a looping
 * animation view. Icon, name and amount format come from the reward style of the summary's reward
 * type, and the available count decides whether the animation or the unavailable badge is visible
 * and which number the amount text shows. executeBindings recomputes every summary-derived view
 * when bit 0x1 or the full-refresh bit 0x4 is set, and plays the current animation state when 0x2
 * or 0x4 is set. Bits above 0x4 are set only on a local copy during a pass, to steer later
 * branches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.animation.CardItemList;
import bindingadapters.LottieAnimationViewKt;
import app.mission.MissionRewardStyle;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.RewardType;
import jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem;

public class RewardSummaryBinding2 extends RewardBinding {

    private static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

    static {
        LAYOUT_INCLUDES = null;
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = new SparseIntArray();
        // The view with id ll_bg goes to slot 7 and reaches the superclass as a LinearLayout.
        VIEW_VALUES.put(R.id.ll_bg, 7);
    }

    /**
     * Bits: 0x1 reward summary, 0x2 card item list, 0x4 full refresh; higher bits exist only on
     * the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView amountView;
    private final ImageView unavailableBadge;
    private final ImageView availableBadge;

    public RewardSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, LAYOUT_INCLUDES,
            VIEW_VALUES));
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
        synchronized(this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so every view is set and the animation is
            // played again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 selects the reward summary and 1 the card item list; any other id returns false.
        if (16 == variableId) {
            setRewardSummary((RewardSummaryItem) variable);
        }
        else if (1 == variableId) {
            setCardItemList((CardItemList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardItemList(CardItemList animationState) {
        this.cardItemList = animationState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRewardSummary(RewardSummaryItem rewardSummary) {
        this.rewardSummary = rewardSummary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RewardSummaryItem rewardSummary = this.rewardSummary;
        CardItemList animationState = this.cardItemList;
        // 0x5: summary changed or full refresh.
        long summaryDirtyFlags = dirtyFlags & 0x5L;
        int rewardSummaryAvailable;
        boolean isAvailable;
        boolean isUnavailable;
        Drawable missionRewardStyleIconResIdToDrawable;
        int missionRewardStyleCountResId;
        int missionRewardStyleNameResId;
        int animationVisibility;
        int unavailableBadgeVisibility;

        if (summaryDirtyFlags != 0) {
            RewardType missionRewardType;
            // A null summary counts as nothing available and no reward type, so it ends up shown
            // as unavailable.
            if (rewardSummary != null) {
                missionRewardType = rewardSummary.getMissionRewardType();
                rewardSummaryAvailable = rewardSummary.getAvailable();
            } else {
                missionRewardType = null;
                rewardSummaryAvailable = 0;
            }
            MissionRewardStyle missionReward;
            if (missionRewardType != null) {
                missionReward = missionRewardType.getMissionReward();
            } else {
                missionReward = null;
            }
            // The two flags are complements; e.g. an available count of 0 or below makes the
            // summary unavailable.
            isAvailable = rewardSummaryAvailable > 0;
            isUnavailable = rewardSummaryAvailable <= 0;
            if (summaryDirtyFlags != 0) {
                // These local bits record the branch taken; when nothing is available both 0x20
                // and 0x100 are set, and the mask 0x120 below reads them.
                if (isAvailable) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isUnavailable) {
                    dirtyFlags |= 0x100L | 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L;
                }
            }
            int missionRewardStyleIconResId;
            if (missionReward != null) {
                missionRewardStyleIconResId = missionReward.getIconResId();
                missionRewardStyleNameResId = missionReward.getNameResId();
                missionRewardStyleCountResId = missionReward.getCountResId();
            } else {
                missionRewardStyleIconResId = 0;
                missionRewardStyleCountResId = 0;
                missionRewardStyleNameResId = 0;
            }
            // The animation is visible only when something is available, the unavailable badge
            // only when nothing is.
            animationVisibility = isAvailable ? View.VISIBLE : View.GONE;
            unavailableBadgeVisibility = isUnavailable ? View.VISIBLE : View.GONE;
            // With no reward style the id is 0, and no drawable is looked up for it.
            missionRewardStyleIconResIdToDrawable = missionRewardStyleIconResId != 0 ? getRoot().getContext().getDrawable(missionRewardStyleIconResId) : null;
        } else {
            missionRewardStyleIconResIdToDrawable = null;
            missionRewardStyleCountResId = 0;
            missionRewardStyleNameResId = 0;
            unavailableBadgeVisibility = View.VISIBLE;
            animationVisibility = View.VISIBLE;
            rewardSummaryAvailable = 0;
            isAvailable = false;
            isUnavailable = false;
        }
        long initialDirtyFlags = dirtyFlags & 0x4L;
        if (initialDirtyFlags != 0 && initialDirtyFlags != 0) {
            dirtyFlags |= 0x400L;
        }
        int rewardSummaryTotal;
        boolean showAvailableBadge;
        // 0x120 is set only when the summary pass found nothing available, so the total is read
        // only in that case.
        if ((dirtyFlags & 0x120L) != 0) {
            if (rewardSummary != null) {
                rewardSummaryTotal = rewardSummary.getTotal();
            } else {
                rewardSummaryTotal = 0;
            }
            // E.g. available 0 and total 5 gives true; available 0 and total 0 gives false.
            showAvailableBadge = (dirtyFlags & 0x100L) != 0 && rewardSummaryTotal > 0;
        } else {
            rewardSummaryTotal = 0;
            showAvailableBadge = false;
        }
        long amountDirtyFlags = dirtyFlags & 0x5L;
        String amountText;
        int availableBadgeVisibility;
        if (amountDirtyFlags != 0) {
            // without anything available, the total count is shown instead
            if (!isAvailable) {
                rewardSummaryAvailable = rewardSummaryTotal;
            }
            if (!isUnavailable) {
                showAvailableBadge = false;
            }
            if (amountDirtyFlags != 0) {
                dirtyFlags |= showAvailableBadge ? 0x4000L : 0x2000L;
            }
            // The reward style's count string is formatted with one integer: available 3 shows 3;
            // available 0 with total 5 shows 5, and then both the unavailable and available badges
            // are visible.
            amountText = getRoot().getContext().getString(missionRewardStyleCountResId, Integer.valueOf(rewardSummaryAvailable));
            availableBadgeVisibility = showAvailableBadge ? View.VISIBLE : View.GONE;
        } else {
            amountText = null;
            availableBadgeVisibility = View.VISIBLE;
        }
        // All summary-derived views are updated together, only when the summary changed or on a
        // full refresh.
        if (((dirtyFlags & 0x5) != 0)) {
            animationView.setVisibility(animationVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(iconView, missionRewardStyleIconResIdToDrawable);
            titleView.setText(missionRewardStyleNameResId);
            TextViewBindingAdapter.setText(amountView, amountText);
            unavailableBadge.setVisibility(unavailableBadgeVisibility);
            availableBadge.setVisibility(availableBadgeVisibility);
        }
        if (((dirtyFlags & 0x4) != 0)) {
              // Infinite repeat is set once on a full refresh, before playAnimation runs in the
              // same pass.
              animationView.setRepeatCount(LottieDrawable.INFINITE);
        }
        if (((dirtyFlags & 0x6) != 0)) {
            // 0x6: animation state changed or full refresh; the current card item list, which may
            // be null, goes to the adapter.
            LottieAnimationViewKt.playAnimation(animationView, animationState, null);
        }
    }

    private RewardSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the animation view from slot 4 and the background layout from slot
        // 7 become superclass fields.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (LinearLayout) bindings[7]
            );
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        this.unavailableBadge = (ImageView) bindings[5];
        this.unavailableBadge.setTag(null);
        this.availableBadge = (ImageView) bindings[6];
        this.availableBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
