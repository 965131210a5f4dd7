/*
 * Declares the abstract binding for a fortune list layout. It holds two non-null title text views
 * fixed at construction, and two bindable inputs, a list of fortune items and a no-argument
 * callback, each with an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import java.util.List;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;


/**
 * Base binding of the layout that VhRecommendationAuthenticBinding binds: its views and variables.
 */
public abstract class AuthenticFortuneListBinding extends ViewDataBinding {
  /**
   * Both text views are final and set once by the constructor, so a binding instance always refers
   * to the same two views.
   */
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView tvTitle;
  @Bindable
  protected List<AuthenticFortuneItem> fortunes;
  /**
   * A Kotlin function taking no arguments and returning Unit, so callers can pass a plain lambda.
   */
  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> fortuneCallback;

  protected AuthenticFortuneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Both setters accept null, so bound expressions have to handle an absent list or callback.
   */
  public abstract void setFortunes(@Nullable List<AuthenticFortuneItem> fortunes);

  public abstract void setFortuneCallback(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> fortuneCallback);
}
