/*
 * Abstract binding for one review row holding an AuthenticItemReview. It exposes a RatingBar, six
 * text views and a Space spacer, all stored as final fields by the constructor, and setReview is
 * implemented by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview;

public abstract class ReviewItemBinding extends androidx.databinding.ViewDataBinding {

  public final RatingBar ratingBar;

  public final TextView authorText;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  public final Space spacer;

  public final TextView dateText;

  public final TextView bodyText;

  public final TextView helpfulText;

  public final TextView countText;

  public final TextView menuText;

  protected AuthenticItemReview review;

  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, TextView authorText, Space spacer, TextView dateText,
      TextView bodyText, TextView helpfulText, TextView countText, TextView menuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.authorText = authorText;
    this.spacer = spacer;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.helpfulText = helpfulText;
    this.countText = countText;
    this.menuText = menuText;
  }

  public abstract void setReview(AuthenticItemReview review);
}
