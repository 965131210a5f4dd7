/*
 * Abstract binding for a mission overview card: two LottieAnimationView animations, a description
 * text and an icon image, with one bindable MissionOverviewCard set through setMission.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.quatenex.linefortune.android.model.card.home.MissionOverviewCard;

public abstract class MissionOverviewBinding2 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView checkAnimation;

  /**
   * A second Lottie view separate from checkAnimation, so each animation can be played or stopped
   * through its own field.
   */
  @NonNull
  public final LottieAnimationView avMissionCheckLoop;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The only bindable variable; the animation views are reached through the fields above rather
   * than through this card.
   */
  @Bindable
  protected MissionOverviewCard mMission;

  protected MissionOverviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView checkAnimation, LottieAnimationView avMissionCheckLoop,
      TextView descriptionText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAnimation = checkAnimation;
    this.avMissionCheckLoop = avMissionCheckLoop;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
  }

  public abstract void setMission(@Nullable MissionOverviewCard Mission);
}
