/*
 * Declares three layout variables for an expert fortune layout: the fortune-of-the-day item, an
 * expanded flag and a two-argument Kotlin function as listener. It exposes no named views, so all
 * updates go through the setters a subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;

public abstract class ExpertFortuneBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected ExpertFortuneOfTheDayItem mFortuneOfTheDay;
  /**
   * This is a primitive boolean, so it defaults to false, and unlike the other two setters
   * setExpanded cannot take null.
   */
  @Bindable
  protected boolean mExpanded;
  @Bindable
  protected kotlin.jvm.functions.Function2 mListener;

  protected ExpertFortuneBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setListener(@Nullable kotlin.jvm.functions.Function2 listener);
  public abstract void setExpanded(boolean expanded);
  public abstract void setFortuneOfTheDay(@Nullable jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem fortuneOfTheDay);
}
