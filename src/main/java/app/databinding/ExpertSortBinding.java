/*
 * Declares the abstract binding for a filter panel with two parallel sort sections, one for
 * authentic experts and one for talk experts. Each section has a check layout, a sort row of text
 * options, and its own bindable inputs: a boxed checked flag, a one-argument label function, a
 * no-argument check-state function and a sort rule of its own type. The authentic side adds a
 * follow icon and follow text. The talk side adds a filter frame and a counsel-count option.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base binding of include_fortune_items_filter: the authentic and talk sort rows with their check
 * toggles and follow filter.
 */
public abstract class ExpertSortBinding extends ViewDataBinding {
  /**
   * The talk-prefixed views belong to the talk section and the authentic-prefixed views to the
   * authentic section.
   */
  @NonNull public final FrameLayout talkFilterLayout;
  @NonNull public final ImageView authenticFollowIcon;
  @NonNull public final LinearLayout talkSortLayout;
  @NonNull public final LinearLayout authenticCheckLayout;
  @NonNull public final LinearLayout talkCheckLayout;
  @NonNull public final LinearLayout authenticSortLayout;
  @NonNull public final RelativeLayout rootLayout;
  @NonNull public final TextView talkSortCounselCount;
  @NonNull public final TextView authenticFollowText;
  @NonNull public final TextView talkSortNewest;
  @NonNull public final TextView talkSortDefault;
  /**
   * The authentic sort row offers daily and weekly options; the talk row offers default, newest
   * and counsel count.
   */
  @NonNull public final TextView authenticSortDaily;
  @NonNull public final TextView authenticSortWeekly;

  /**
   * Boxed Booleans, so each checked flag can be null as well as true or false.
   */
  @Bindable protected Boolean mTalkChecked;
  /**
   * Raw Function1 values taking one argument with unchecked types; callers must match what the
   * layout expressions pass in.
   */
  @Bindable protected Function1 mAuthenticLabel;
  @Bindable protected Function1 mTalkLabel;
  /**
   * Raw Function0 callbacks taking no arguments; their return types are not checked at compile
   * time.
   */
  @Bindable protected Function0 mAuthenticCheckState;
  /**
   * Each section has its own rule type, so a talk rule cannot be bound to the authentic row by
   * mistake.
   */
  @Bindable protected TalkExpertSortRule mTalkSortRule;
  @Bindable protected AuthenticExpertSortRule mAuthenticSortRule;
  @Bindable protected Function0 mTalkCheckState;
  @Bindable protected Boolean mAuthenticChecked;

  /**
   * Thirteen views, many of the same type; swapping two TextViews or LinearLayouts still compiles,
   * so the argument order must match the field order exactly.
   */
  protected ExpertSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout talkFilterLayout, ImageView authenticFollowIcon, LinearLayout talkSortLayout,
      LinearLayout authenticCheckLayout, LinearLayout talkCheckLayout, LinearLayout authenticSortLayout,
      RelativeLayout rootLayout, TextView talkSortCounselCount, TextView authenticFollowText,
      TextView talkSortNewest, TextView talkSortDefault, TextView authenticSortDaily,
      TextView authenticSortWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.talkFilterLayout = talkFilterLayout;
    this.authenticFollowIcon = authenticFollowIcon;
    this.talkSortLayout = talkSortLayout;
    this.authenticCheckLayout = authenticCheckLayout;
    this.talkCheckLayout = talkCheckLayout;
    this.authenticSortLayout = authenticSortLayout;
    this.rootLayout = rootLayout;
    this.talkSortCounselCount = talkSortCounselCount;
    this.authenticFollowText = authenticFollowText;
    this.talkSortNewest = talkSortNewest;
    this.talkSortDefault = talkSortDefault;
    this.authenticSortDaily = authenticSortDaily;
    this.authenticSortWeekly = authenticSortWeekly;
  }

  public abstract void setTalkChecked(@Nullable Boolean talkChecked);

  public abstract void setAuthenticLabel(@Nullable Function1 authenticLabel);

  public abstract void setTalkLabel(@Nullable Function1 talkLabel);

  public abstract void setAuthenticCheckState(@Nullable Function0 authenticCheckState);

  /**
   * Both sort-rule setters accept null, so a section can be left with no rule bound.
   */
  public abstract void setTalkSortRule(@Nullable TalkExpertSortRule talkSortRule);

  public abstract void setAuthenticSortRule(@Nullable AuthenticExpertSortRule authenticSortRule);

  public abstract void setTalkCheckState(@Nullable Function0 talkCheckState);

  public abstract void setAuthenticChecked(@Nullable Boolean authenticChecked);
}
