/*
 * Declares the abstract binding for an info row with name, description and price text views; only
 * name and description have variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;


/**
 * Base binding of the layout that MissionLinkBinding binds: its views and variables.
 */
public abstract class ExpertInfoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView descriptionView;
  /**
   * No variable or setter here covers priceView.
   */
  @NonNull
  public final TextView priceView;
  /**
   * Description and name are nullable Strings, as their setters allow.
   */
  @Bindable
  protected String description;
  @Bindable
  protected String name;

  /**
   * Stores the three views once each after calling the ViewDataBinding constructor.
   */
  protected ExpertInfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView,
      TextView descriptionView,
      TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setDescription(@Nullable String description);
}
