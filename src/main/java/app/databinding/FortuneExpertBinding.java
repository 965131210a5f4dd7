/*
 * Data-binding base for an expert fortune card: a check box, profile and badge images, three rows,
 * left and right groups and three TextViews. It carries four bound variables: the fortune result,
 * a subscribed flag and two no-argument callbacks. Each has an abstract setter, so a concrete
 * subclass decides how they drive the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult;

public abstract class FortuneExpertBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final FrameLayout container;

  public final ImageView profileImage;

  public final ImageView badgeImage;

  public final LinearLayout leftGroup;

  public final LinearLayout rightGroup;

  public final RelativeLayout topRow;

  public final RelativeLayout middleRow;

  public final RelativeLayout bottomRow;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  /**
   * Boxed, so null is a possible value besides true and false.
   */
  protected Boolean subscribed;

  protected ExpertFortuneOfTheDayResult expertFortune;

  /**
   * Raw Kotlin Function0 types: invoke takes no arguments, and the raw type leaves the result
   * untyped as Object.
   */
  protected Function0 primaryAction;

  protected Function0 secondaryAction;

  /**
   * Only the view references are set here; the four variables stay null until their setters run.
   */
  protected FortuneExpertBinding(Object component, View view, int localFieldCount,
      CheckBox checkBox, FrameLayout container, ImageView profileImage, ImageView badgeImage,
      LinearLayout leftGroup, LinearLayout rightGroup, RelativeLayout topRow,
      RelativeLayout middleRow, RelativeLayout bottomRow, TextView titleText,
      TextView subtitleText, TextView bodyText) {
    super(component, view, localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.profileImage = profileImage;
    this.badgeImage = badgeImage;
    this.leftGroup = leftGroup;
    this.rightGroup = rightGroup;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  public abstract void setExpertFortune(ExpertFortuneOfTheDayResult expertFortune);

  public abstract void setSubscribed(Boolean subscribed);

  public abstract void setPrimaryAction(Function0 primaryAction);

  public abstract void setSecondaryAction(Function0 secondaryAction);
}
