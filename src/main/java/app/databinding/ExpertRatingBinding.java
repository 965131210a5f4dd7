/*
 * Abstract binding for an expert rating view, holding a constraint Group, a photo, a RatingBar and
 * two TextViews. It takes three variables, nickname, introduction and an ExpertRating, each
 * through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.ExpertRating;

public abstract class ExpertRatingBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides all of them together.
   */
  public final Group group;

  public final ImageView photo;

  public final RatingBar ratingBar;

  public final TextView countText;

  public final TextView reviewText;

  /**
   * Nickname, introduction and rating all start null; none of them is assigned in this class.
   */
  protected String mNickname;

  protected String mIntroduction;

  protected ExpertRating mRating;

  protected ExpertRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView photo, RatingBar ratingBar, TextView countText, TextView reviewText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.group = group;
      this.photo = photo;
      this.ratingBar = ratingBar;
      this.countText = countText;
      this.reviewText = reviewText;
  }

  public abstract void setNickname(String nickname);

  public abstract void setIntroduction(String introduction);

  public abstract void setRating(ExpertRating rating);

}
