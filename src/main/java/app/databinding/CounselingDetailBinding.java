/*
 * Binds a counseling detail view. The constructor keeps twenty views of the layout in public final
 * fields. Four abstract setters carry an expanded flag, the item detail, the expert grade and a
 * no-argument action callback. Callers set these variables, and a subclass maps them onto the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.CounselingItemDetail;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade;

import kotlin.jvm.functions.Function0;

public abstract class CounselingDetailBinding extends ViewDataBinding {
  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final View badgeView;

  public final ImageView avatarImage;

  public final View sectionView;

  public final View footerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView categoryText;

  public final TextView ratingText;

  public final TextView reviewText;

  public final TextView detailText;

  public final TextView nameText;

  public final TextView countText;

  public final TextView labelText;

  public final TextView noteText;

  /**
   * A boxed Boolean that starts as null, so it has three states. Unboxing null throws
   * NullPointerException, so a subclass needs a null check before reading it as true or false.
   */
  protected Boolean expanded;

  protected CounselingItemDetail item;

  protected TalkExpertGrade grade;

  /**
   * Function0 takes no arguments; as a raw type, its return value is read as Object.
   */
  protected Function0 onAction;

  /**
   * The twenty views arrive in the same order as the fields and are stored as passed, with none
   * checked for null.
   */
  protected CounselingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View middleDivider, View bottomDivider, View badgeView,
      ImageView avatarImage, View sectionView, View footerView, TextView titleText,
      TextView subtitleText, TextView priceText, TextView dateText, TextView statusText,
      TextView categoryText, TextView ratingText, TextView reviewText, TextView detailText,
      TextView nameText, TextView countText, TextView labelText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.badgeView = badgeView;
    this.avatarImage = avatarImage;
    this.sectionView = sectionView;
    this.footerView = footerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.categoryText = categoryText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.detailText = detailText;
    this.nameText = nameText;
    this.countText = countText;
    this.labelText = labelText;
    this.noteText = noteText;
  }

  public abstract void setExpanded(Boolean expanded);

  public abstract void setItem(CounselingItemDetail item);

  public abstract void setGrade(TalkExpertGrade grade);

  public abstract void setOnAction(Function0 onAction);
}
