/*
 * Declares the abstract binding for one review row. It holds no view fields, only a bindable
 * review object whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview;


/**
 * Base binding of the layout that VhAuthenticItemDetailReviewBinding binds: its views and variables.
 */
public abstract class AuthenticItemDetailReviewBinding extends ViewDataBinding {
  @Bindable
  protected AuthenticItemReview review;

  /**
   * Holds no view references, so the constructor only forwards its arguments to ViewDataBinding.
   */
  protected AuthenticItemDetailReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReview(@Nullable AuthenticItemReview review);
}
