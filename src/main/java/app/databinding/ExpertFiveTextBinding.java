/*
 * Declares the abstract binding for a profile summary made of five text views: name, birth,
 * gender, age and region.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;


/**
 * Base binding of the layout that VhTalkItemHistoryFooterBinding binds: its views and variables.
 */
public abstract class ExpertFiveTextBinding extends ViewDataBinding {
  /**
   * There are no bindable variables here; the five views are exposed directly as final fields.
   */
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView birthView;
  @NonNull
  public final TextView genderView;
  @NonNull
  public final TextView ageView;
  @NonNull
  public final TextView regionView;

  /**
   * The local field count is forwarded unchanged, and the five views are stored in argument order.
   */
  protected ExpertFiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView,
      TextView birthView,
      TextView genderView,
      TextView ageView,
      TextView regionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.birthView = birthView;
    this.genderView = genderView;
    this.ageView = ageView;
    this.regionView = regionView;
  }
}
