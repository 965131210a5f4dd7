/*
 * Base binding for an expert fortune of the day result, with an image, title and message texts and
 * an icon. It holds the ExpertFortuneOfTheDayResult plus two separate one-argument callbacks, one
 * for clicks and one for refresh. Each is set through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function1;

import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult;

public abstract class ExpertFortuneResultBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView messageView;

  public final AppCompatImageView iconView;

  /**
   * Both callbacks are raw Function1, so the type of the argument they receive is not checked at
   * compile time.
   */
  protected Function1 clickListener;

  protected Function1 refreshListener;

  protected ExpertFortuneOfTheDayResult result;

  protected ExpertFortuneResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView messageView, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.iconView = iconView;
  }

  public abstract void setResult(ExpertFortuneOfTheDayResult result);

  public abstract void setClickListener(Function1 clickListener);

  public abstract void setRefreshListener(Function1 refreshListener);
}
