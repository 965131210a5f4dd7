/*
 * Base binding for an expert row. It holds avatar, badge, icon and arrow images, a rating bar, a
 * guideline, a container, and texts for name, rating, description, price, count, category, status
 * and an extra line. It carries two nullable variables: the TalkExpert shown and a
 * FortuneModels.TalkExpertPresenter handler.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.animation.FortuneModels;

public abstract class TalkExpertBinding4 extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected jp.quatenex.linefortune.android.model.remote.talk.TalkExpert mExpert;
  @Bindable
  protected FortuneModels.TalkExpertPresenter mExpertHandler;

  /**
   * The field named root is set from its own parameter. getRoot() still returns _root, which the
   * base class keeps.
   */
  protected TalkExpertBinding4(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.view.View root
    , androidx.constraintlayout.widget.Guideline guideline
    , android.widget.ImageView avatar
    , android.widget.ImageView badge
    , android.widget.ImageView icon
    , android.widget.RatingBar ratingBar
    , androidx.constraintlayout.widget.ConstraintLayout container
    , android.widget.TextView nameText
    , android.widget.TextView ratingText
    , android.widget.TextView descText
    , android.widget.TextView priceText
    , android.widget.TextView countText
    , android.widget.TextView categoryText
    , android.widget.TextView statusText
    , android.widget.ImageView arrowIcon
    , android.widget.TextView extraText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.guideline = guideline;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.container = container;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.descText = descText;
    this.priceText = priceText;
    this.countText = countText;
    this.categoryText = categoryText;
    this.statusText = statusText;
    this.arrowIcon = arrowIcon;
    this.extraText = extraText;
  }
  public final android.view.View root;
  /**
   * A Guideline is a ConstraintLayout helper that only positions other views and draws nothing
   * itself.
   */
  public final androidx.constraintlayout.widget.Guideline guideline;
  public final android.widget.ImageView avatar;
  public final android.widget.ImageView badge;
  public final android.widget.ImageView icon;
  public final android.widget.RatingBar ratingBar;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final android.widget.TextView nameText;
  public final android.widget.TextView ratingText;
  public final android.widget.TextView descText;
  public final android.widget.TextView priceText;
  public final android.widget.TextView countText;
  public final android.widget.TextView categoryText;
  public final android.widget.TextView statusText;
  public final android.widget.ImageView arrowIcon;
  public final android.widget.TextView extraText;
  public abstract void setExpertHandler(@Nullable app.animation.FortuneModels.TalkExpertPresenter expertHandler);
  public abstract void setExpert(@Nullable jp.quatenex.linefortune.android.model.remote.talk.TalkExpert expert);
}
