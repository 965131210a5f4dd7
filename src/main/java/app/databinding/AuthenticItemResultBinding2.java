/*
 * Declares the abstract binding for a review-submit row. It holds four non-null views (icon,
 * container layout, description and title) and two bindable inputs, an item result and a selection
 * flag. Only the item result has a public getter; the selection flag can be set but is otherwise
 * readable only through the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

/**
 * Base binding of the review-submit row shown under an item result: it opens the review screen
 * for the bound result unless that result was already reviewed.
 */
public abstract class AuthenticItemResultBinding2 extends ViewDataBinding {
  @NonNull public final ImageView reviewSubmitIcon;
  @NonNull public final ConstraintLayout reviewSubmitLayout;
  @NonNull public final TextView reviewSubmitDescription;
  @NonNull public final TextView reviewSubmitTitle;

  /**
   * getItemResult returns this field as is, so it is null until a value is stored or after null is
   * set.
   */
  @Bindable protected AuthenticItemResult mItemResult;
  /**
   * A boxed Boolean, so null is a third possible value besides true and false.
   */
  @Bindable protected Boolean mSelected;

  protected AuthenticItemResultBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView reviewSubmitIcon, ConstraintLayout reviewSubmitLayout,
      TextView reviewSubmitDescription, TextView reviewSubmitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewSubmitIcon = reviewSubmitIcon;
    this.reviewSubmitLayout = reviewSubmitLayout;
    this.reviewSubmitDescription = reviewSubmitDescription;
    this.reviewSubmitTitle = reviewSubmitTitle;
  }

  public abstract void setItemResult(@Nullable AuthenticItemResult itemResult);

  @Nullable
  public AuthenticItemResult getItemResult() {
    return mItemResult;
  }

  public abstract void setSelected(@Nullable Boolean selected);
}
