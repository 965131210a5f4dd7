/*
 * Binds a mission overview card to a layout with several root views: it shows how many missions
 * remain, and a tap on the mission row calls MainActivity.launch with MissionType2.MISSION.
 * setMission stores the card and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * rebuilds the text when either bit is set, and attaches the click listener only on a full rebind.
 * No observable fields are registered, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import welreno.MissionType2;

@SuppressWarnings("unchecked")
public class IncludeMissionBinding extends MissionOverviewBinding2 implements callback.ClickHandler.Listener {

    private static final
            androidx.databinding.ViewDataBinding.IncludedLayouts
            EMPTY_INCLUDES = null;


    /**
     * Views with ids but no expressions fill slots 3 to 6, which are handed to the super
     * constructor together with the Lottie views and the more button.
     */
    private static final android.util.SparseIntArray VIEW_ID_SPARSE;
    static {
        VIEW_ID_SPARSE = new android.util.SparseIntArray();
        VIEW_ID_SPARSE.put(jp.quatenex.linefortune.android.R.id.include_tv_today_fortune_personalized_label, 3);
        VIEW_ID_SPARSE.put(jp.quatenex.linefortune.android.R.id.av_mission_check, 4);
        VIEW_ID_SPARSE.put(jp.quatenex.linefortune.android.R.id.av_mission_check_loop, 5);
        VIEW_ID_SPARSE.put(jp.quatenex.linefortune.android.R.id.iv_more_btn, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final androidx.constraintlayout.widget.ConstraintLayout missionRow;
    private final androidx.appcompat.widget.AppCompatTextView descriptionText3;
    // listeners
    private final android.view.View.OnClickListener callback1;

    /**
     * The layout has several roots, so mapBindings walks all of them into 7 slots. root[0] becomes
     * the binding root.
     */
    public IncludeMissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, EMPTY_INCLUDES, VIEW_ID_SPARSE));
    }
    private IncludeMissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.missionRow = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.missionRow.setTag(null);
        this.descriptionText3 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.descriptionText3.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in the text mask 0x3 and is the only bit that gates the listener.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setMission((jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMission(jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard Mission) {
        this.mMission = Mission;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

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
        jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard mission = this.mMission;
        java.lang.String descriptionTextStringFortunetabDescGetrewardbyachievingmission1 = null;
        long rewardMissionTotal = 0;
        long rewardMissionCompleted = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null mission both counts stay 0, so the argument is 0. Example: a total
                // of 5 with 2 completed gives 3.
                if (mission != null) {
                    rewardMissionCompleted = mission.getCompleted();
                    rewardMissionTotal = mission.getTotal();
                }
            // number of missions still left to complete
            descriptionTextStringFortunetabDescGetrewardbyachievingmission1 = descriptionText3.getResources().getString(jp.quatenex.linefortune.android.R.string.fortunetab_desc_getrewardbyachievingmission, rewardMissionTotal - rewardMissionCompleted);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.missionRow.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText3, descriptionTextStringFortunetabDescGetrewardbyachievingmission1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId and the clicked view are ignored. The launch uses the root view's context.
        MainActivity.launch(getRoot().getContext(), MissionType2.MISSION);
    }
}
