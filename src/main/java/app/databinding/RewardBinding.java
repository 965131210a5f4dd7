/*
 * Abstract binding base holding a Lottie animation view and a LinearLayout container fixed at
 * construction, plus setters for a card item list and a reward summary.
 */
package app.databinding;

import android.view.View;

public abstract class RewardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The Lottie view is exposed directly, so callers can start or change its animation without
     * going through the binding.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.LinearLayout container;
    protected app.animation.CardItemList cardItemList;
    protected jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem rewardSummary;


    protected RewardBinding(Object bindingComponent, View root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.animationView = animationView;
        this.container = container;
    }

    public abstract void setCardItemList(app.animation.CardItemList cardItemList);

    public abstract void setRewardSummary(jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem rewardSummary);

}
