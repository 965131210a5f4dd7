/*
 * Declares the abstract binding for a fortune-of-the-day item. It holds title, icon, description
 * and count views, and its bindable inputs are an ExpertFortuneOfTheDayItem and a one-argument
 * function.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;


/**
 * Base binding of the layout that VhExpertFortuneOfDayItemBinding binds: its views and variables.
 */
public abstract class FortuneOfTheDayBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final TextView countView;
  @Bindable
  protected ExpertFortuneOfTheDayItem item;
  /**
   * A raw Function1, so its parameter and result types are not checked at compile time; the caller
   * must supply the types the layout expressions use.
   */
  @Bindable
  protected kotlin.jvm.functions.Function1 dateText;

  /**
   * The three TextViews share a type, so the argument order must follow the fields (title, then
   * description, then count); a swap still compiles.
   */
  protected FortuneOfTheDayBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      ImageView iconView,
      TextView descriptionView,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
    this.countView = countView;
  }

  /**
   * Accepts null, so bound expressions have to handle a missing item.
   */
  public abstract void setItem(@Nullable ExpertFortuneOfTheDayItem item);

  public abstract void setDateText(@Nullable kotlin.jvm.functions.Function1 dateText);
}
