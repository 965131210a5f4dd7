/*
 * Fills a mission card from a view model; its texts, images, colours, progress bar and
 * visibilities all come from the mission item in the view model's selected-item LiveData.
 * setViewModel stores the view model and marks a rebind. executeBindings registers that LiveData
 * as observed slot 0, so a later value change returns through onFieldChange and onItemChanged as
 * bit 0x1. Each pass derives every display value from the current item. Item-driven views are
 * written on any of the three base bits, while the view model's texts and listeners are written
 * only on a view-model change or a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.mission.MissionCardItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import resources.ContextResources;

import java.util.List;

import app.ui.dimen.ImageBinder;
import app.ui.dimen.ViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.RewardType;
import jp.quatenex.linefortune.android.model.remote.mission.Mission;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem;

public class MissionCardItemBinding extends ResultDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two id-only views have no expressions, but they get slots 16 and 17 so they are
        // still found and passed to the parent constructor; with them the layout maps 18 slots,
        // numbered 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 16);
        sViewsWithIds.put(R.id.line_profile, 17);
    }

    private final ConstraintLayout rootLayout;
    private final View divider;
    private final Group deadlineGroup;
    private final ImageView completedIcon;
    /**
     * The base bits are described in executeBindings; the starting -1 is replaced by 4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MissionCardItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MissionCardItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 that
        // executeBindings registers.
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[16],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[10],
                (View) bindings[17],
                (ProgressBar) bindings[13],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[15],
                (TextView) bindings[6]
        );
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[14];
        this.divider.setTag(null);
        this.deadlineGroup = (Group) bindings[5];
        this.deadlineGroup.setTag(null);
        this.completedIcon = (ImageView) bindings[9];
        this.completedIcon.setTag(null);
        this.progressBar.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both masks used below, 0x7 and 0x6, include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only observed field, so a change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.lifecycle.MutableLiveData<MissionCardItem>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean res = true;
        // Only the view-model id is accepted; any other id returns false.
        if (183 == variableId) {
            setViewModel((MissionCardItemViewModel) variable);
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public void setViewModel(@Nullable MissionCardItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionCardItemViewModel viewModel = mViewModel;
        // 0x1: selected item changed, 0x2: view model changed, 0x4: full rebind
        long itemFlags = dirtyFlags & 0x7L;
        boolean isLimitedMenu = false;
        int currentInt = 0;
        boolean isProgressFull = false;
        boolean hasProgress = false;
        int coinIconVisibility = 0;
        Function1<View, Unit> claimRewardListener = null;
        String deadlineText = null;
        String totalText = null;
        String currentText = null;
        RequestOptions config = null;
        String profileName = null;
        Drawable rewardIcon = null;
        int progressVisibility = 0;
        int titleTextColor = 0;
        String rewardSummary = null;
        Drawable buttonBackground = null;
        int totalInt = 0;
        String description = null;
        int buttonTextColor = 0;
        int deadlineVisibility = 0;
        List<String> challengers = null;
        String title = null;
        String buttonLabel = null;
        RewardType type = null;
        int completedIconVisibility = 0;
        int descriptionTextColor = 0;
        Function1<View, Unit> openRewardLinkListener = null;

        if (itemFlags != 0) {
            // These circle-crop options are used only for the challenger profile images.
            config = RequestOptions.circleCropTransform();

            LiveData<MissionCardItem> selectedItem = null;
            if (viewModel != null) {
                selectedItem = viewModel.getSelectedItem();
            }
            // Slot 0 is registered again on every pass, so a new view model's LiveData replaces
            // the old one; with no view model null is passed, and the earlier LiveData is no
            // longer observed.
            updateLiveDataRegistration(0, selectedItem);

            MissionCardItem value = null;
            if (selectedItem != null) {
                value = selectedItem.getValue();
            }

            boolean hasDeadline = false;
            Mission mission = null;
            // With no item, hasDeadline stays false and mission and type stay null, so the texts
            // below stay null and the type matches neither limited type.
            if (value != null) {
                hasDeadline = value.hasDeadline();
                mission = value.getDetail();
                type = value.getType();
            }
            if (itemFlags != 0) {
                if (hasDeadline) {
                    // Bits from 0x8 upward only record which branch of each condition was taken in
                    // this pass; of these, only 0x20 (type not a limited menu) is tested again
                    // further down.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            deadlineVisibility = ((hasDeadline) ? (View.VISIBLE) : (View.GONE));
            isLimitedMenu = (type) == (RewardType.LIMITED_MENU);
            if ((dirtyFlags & 0x7) != 0) {
                if (isLimitedMenu) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            Mission.MissionProgress missionProgress = null;
            if (mission != null) {
                description = mission.getDescription();
                title = mission.getTitle();
                profileName = mission.getProfileName();
                missionProgress = mission.getProgress();
                challengers = mission.getSelriRoURLs();
            }

            // With no view model the id is 0, and no drawable is loaded for it below.
            int imageDrawable = ((viewModel != null) ? (viewModel.getRewardIcon(type)) : (0));

            boolean isCompleted = false;
            String totalUnit = null;
            String currentUnit = null;
            Mission.MissionProgress.ProgressType currentType = null;
            // Without progress data every count stays 0 and isCompleted stays false, so the button
            // keeps its challenge look.
            if (missionProgress != null) {
                totalInt = missionProgress.getTotal();
                totalUnit = missionProgress.getTotalUnit();
                currentUnit = missionProgress.getCurrentUnit();
                currentInt = missionProgress.getCurrent();
                currentType = missionProgress.getProgressType();
                isCompleted = missionProgress.getCompleted();
            }
            if ((dirtyFlags & 0x7) != 0) {
                if (isCompleted) {
                    dirtyFlags |= 0x100L | 0x4000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x80L | 0x2000L | 0x200000L;
                }
            }

            rewardIcon = (imageDrawable != 0) ? getRoot().getContext().getDrawable(imageDrawable) : null;
            // Both labels use one format with a count and a unit, for example total 5 with the
            // total unit and current 3 with the current unit.
            totalText = getRoot().getContext().getString(R.string.mission_progress_type_count, totalInt, totalUnit);
            // The test is equality, not greater-or-equal: 3 of 5 and 6 of 5 are both not full,
            // while 5 of 5 is full.
            isProgressFull = (totalInt) == (currentInt);
            currentText = getRoot().getContext().getString(R.string.mission_progress_type_count, currentInt, currentUnit);
            boolean isProgressTypeCoin = (currentType) == (Mission.MissionProgress.ProgressType.COIN);
            hasProgress = (currentType) != (Mission.MissionProgress.ProgressType.NONE);

            // The action button's look depends only on isCompleted: completed gives the periwinkle
            // background, the accept-reward label and white text; otherwise the button gets the
            // bgpurple background, the challenge label and purplish-blue text.
            buttonBackground = ContextResources.getDrawable(valueThree.getContext(), isCompleted ?
                    R.drawable.ripple_shape_solid_periwinkle_corners_5dp
                    : R.drawable.ripple_shape_solid_bgpurple_corners_5dp);
            buttonLabel = isCompleted ?
                    valueThree.getResources().getString(R.string.mission_button_acceptreward)
                    : valueThree.getResources().getString(R.string.mission_button_challengemission);
            buttonTextColor = isCompleted ?
                    getColorFromResource(valueThree, R.color.white)
                    : getColorFromResource(valueThree, R.color.purpleish_blue);
            if ((dirtyFlags & 0x7) != 0) {
                if (isProgressFull) {
                    dirtyFlags |= 0x10000L | 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x80000L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x7) != 0) {
                if (isProgressTypeCoin) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x7) != 0) {
                if (hasProgress) {
                    dirtyFlags |= 0x1000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x8000000L;
                }
            }

            // Full progress greys both the title and the description with monoGray3; otherwise the
            // title is monoDark and the description monoGray4.
            titleTextColor = getColorFromResource(valueFour,
                    isProgressFull ? R.color.monoGray3 : R.color.monoDark);
            descriptionTextColor = isProgressFull ? getColorFromResource(labelOne, R.color.monoGray3)
                    : getColorFromResource(labelOne, R.color.monoGray4);
            completedIconVisibility = (isProgressFull) ? (View.VISIBLE) : (View.GONE);
            coinIconVisibility = (isProgressTypeCoin) ? (View.VISIBLE) : (View.GONE);
            progressVisibility = (hasProgress) ? (View.VISIBLE) : (View.GONE);
            // These are read only on a view-model change or a full rebind, so an item change alone
            // (bit 0x1) leaves them as last bound; with no view model they stay null.
            if ((dirtyFlags & 0x6) != 0 && viewModel != null) {
                rewardSummary = viewModel.getRewardSummary(getRoot().getContext());
                openRewardLinkListener = viewModel.getRewardLinkClickListener();
                deadlineText = viewModel.getDeadlineText(getRoot().getContext());
                claimRewardListener = viewModel.getClickListener();
            }
        }

        // 0x20 is set only when the item block ran and the type was not a limited menu, so this is
        // true only for a limited-unit type.
        boolean isLimitedUnit = (dirtyFlags & 0x20L) != 0 && (type) == (RewardType.LIMITED_UNIT);

        int dividerVisibility = 0;
        if ((dirtyFlags & 0x7) != 0) {
            // The divider shows only when progress is tracked and full, for example 5 of 5 with
            // any progress type except NONE.
            boolean showDivider = hasProgress && isProgressFull;
            if (showDivider) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            dividerVisibility = (showDivider) ? (View.VISIBLE) : (View.GONE);
        }

        int limitedGroupVisibility = 0;
        if ((dirtyFlags & 0x7) != 0) {
            // The deadline group shows for either limited reward type, apart from the item's own
            // deadline flag, which drives valueTwo instead.
            boolean isLimited = isLimitedMenu || isLimitedUnit;
            if (isLimited) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            limitedGroupVisibility = (isLimited) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x7) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageTwo, rewardIcon);
            // The challenger URLs load with the circle-crop options, and the default profile
            // drawable is passed to the same call.
            ImageBinder.setProfileImages(imageThree, challengers, config,
                    ContextResources.getDrawable(imageThree.getContext(), R.drawable.ic_img_profile_default_rect));
            this.imageFour.setVisibility(coinIconVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.deadlineGroup.setVisibility(limitedGroupVisibility);
            this.completedIcon.setVisibility(completedIconVisibility);
            // Max must be set before progress, because ProgressBar clamps progress to the current
            // max: with an old max of 0, a progress of 3 would become 0.
            progressBar.setMax(totalInt);
            progressBar.setProgress(currentInt);
            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(labelOne, description);
            this.labelOne.setTextColor(descriptionTextColor);
            TextViewBindingAdapter.setText(labelTwo, profileName);
            TextViewBindingAdapter.setText(labelThree, currentText);
            // The current and total labels share the progress bar's visibility, so all three hide
            // together when the type is NONE.
            this.labelThree.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(labelFour, totalText);
            this.labelFour.setVisibility(progressVisibility);
            this.valueTwo.setVisibility(deadlineVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.valueThree, buttonBackground);
            TextViewBindingAdapter.setText(valueThree, buttonLabel);
            this.valueThree.setTextColor(buttonTextColor);
            TextViewBindingAdapter.setText(valueFour, title);
            this.valueFour.setTextColor(titleTextColor);
        }
        // One reward-link listener serves both the challenger images and the profile-name label,
        // and it is replaced only on a view-model change or a full rebind.
        if ((dirtyFlags & 0x6) != 0) {
            ViewBindingAdapter.setOnClickAction(this.imageThree, openRewardLinkListener);
            ViewBindingAdapter.setOnClickAction(this.labelTwo, openRewardLinkListener);
            TextViewBindingAdapter.setText(valueOne, rewardSummary);
            TextViewBindingAdapter.setText(valueTwo, deadlineText);
            ViewBindingAdapter.setOnClickAction(this.valueThree, claimRewardListener);
        }
    }

    /**
     * A LiveData value change reports field id 0, which sets bit 0x1 and returns true so that a
     * rebind is scheduled; other ids are ignored.
     */
    private boolean onItemChanged(
            androidx.lifecycle.MutableLiveData<MissionCardItem> output,
            int index
    ) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
