/*
 * Binds a mission reward list and a title to a MissionContract: the rewards LiveData fills the
 * RecyclerView and the loading LiveData chooses the title string. executeBindings splits its work
 * by mask. Mask 0xd (rewards, view model, full rebind) rebuilds the list, and mask 0xe (loading,
 * view model, full rebind) recomputes the title, so each LiveData change touches only its own
 * view. The setter and the LiveData callbacks set bits under the lock, and executeBindings takes
 * and clears them before reading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem;
import app.mission.MissionContract;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class RewardSummaryBinding extends RecyclerListBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: rewards, bit 1: loading, bit 2: list items, bit 3: full rebind
    private long dirtyFlags = -1;


    static {
        sIncludes = null;
        // The tv_title view is located by its id and stored at index 3, rather than through a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
    }


    public RewardSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots are mapped: root, title text, list, and the id-located view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }


    private RewardSummaryBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // bindings[2] becomes the list frame, [1] titleText and [3] the id-located view. The 2 is
        // the number of observed slots: rewards in slot 0 and loading in slot 1.
        super(bindingComponent, view, 2, (RecyclerView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frame.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes both 0xd and 0xe, so the first bind fills the list and the title.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot numbers here must match those passed to updateLiveDataRegistration in
                // executeBindings.
                return onRewardsChanged((MutableLiveData<List<RewardSummaryItem>>) object, fieldId);
            case 1:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 183 is accepted.
        if (183 == variableId) {
            setViewModel((MissionContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable MissionContract ListItems) {
        this.mViewModel = ListItems;
        synchronized (this) {
            // Bit 2 lies in both masks, so a new contract re-reads both the rewards and the
            // loading LiveData.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MissionContract mListItems = this.mViewModel;
        String titleTextAndroidStringMissionSubtitleCompletedallmissionTitleTextAndroidStringMissionSubtitleTodaysmissionreward = null;
        List<RewardSummaryItem> rewardsValue = null;
        BindingItem pairRewardItemsMissionRewardJavaLangObject = null;
        LiveData<Boolean> loading = null;
        LiveData<List<RewardSummaryItem>> rewards = null;
        boolean loadingGetValue = false;
        Boolean loadingGetValueJavaLangBoolean = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3.
            if ((dirtyFlags & 0xdL) != 0) {
                if (mListItems != null) {
                    // read mListItems.rewards
                    rewards = mListItems.getRewardSummaries();
                }
                // A null contract registers null, dropping observation of any earlier rewards
                // LiveData.
                updateLiveDataRegistration(0, rewards);

                if (rewards != null) {
                    // read mListItems.rewards.getValue()
                    rewardsValue = rewards.getValue();
                }

                // A null list yields a null item for setItems. An empty list is still wrapped with
                // the MISSION_REWARD type.
                pairRewardItemsMissionRewardJavaLangObject = (rewardsValue != null) ? BindingItem.fromRewardItems(rewardsValue, FeedItemType.MISSION_REWARD) : null;
            }
            // 0xe is bits 1, 2 and 3.
            if ((dirtyFlags & 0xeL) != 0) {
                if (mListItems != null) {
                    // read mListItems.loading
                    loading = mListItems.getLoading();
                }
                updateLiveDataRegistration(1, loading);

                if (loading != null) {
                    // read mListItems.loading.getValue()
                    loadingGetValueJavaLangBoolean = loading.getValue();
                }
                // read safeUnbox(mListItems.loading.getValue())
                loadingGetValue = safeUnbox(loadingGetValueJavaLangBoolean);
                if((dirtyFlags & 0xeL) != 0) {
                    if(loadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // A true loading value picks mission_subtitle_completedallmission. False or
                    // null (unboxed to false) picks mission_subtitle_todaysmissionreward.
                    titleTextAndroidStringMissionSubtitleCompletedallmissionTitleTextAndroidStringMissionSubtitleTodaysmissionreward = ((loadingGetValue) ? (titleText.getResources().getString(R.string.mission_subtitle_completedallmission)) : (titleText.getResources().getString(R.string.mission_subtitle_todaysmissionreward)));
            }
        }
        // Views are written only for their own mask. For example, with only 0x2 set, 0x2 & 0xd is
        // 0, so the list is untouched while the title is updated.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerBindingAdapters.setItems(this.frame, pairRewardItemsMissionRewardJavaLangObject);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringMissionSubtitleCompletedallmissionTitleTextAndroidStringMissionSubtitleTodaysmissionreward);
        }
    }


    private boolean onRewardsChanged(MutableLiveData<List<RewardSummaryItem>> rewards, int fieldId) {
        // Only fieldId 0, the value change of the rewards LiveData, marks bit 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        // Only fieldId 0 marks bit 1, so the title is recomputed without rebuilding the list.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
