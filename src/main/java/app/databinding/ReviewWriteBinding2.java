/*
 * Base binding for a review writing layout. It is made of three included WriteReviewBinding2
 * rating rows and four label texts, with one WriteReviewViewModel variable set through
 * setReviewWriter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel;

public abstract class ReviewWriteBinding2 extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected WriteReviewViewModel mReviewWriter;

  /**
   * The three rating rows are included bindings, so each keeps its own views and variables. This
   * constructor only stores the references as public final fields.
   */
  protected ReviewWriteBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , WriteReviewBinding2 ratingOne
    , WriteReviewBinding2 ratingTwo
    , WriteReviewBinding2 ratingThree
    , android.widget.TextView labelOne
    , android.widget.TextView labelTwo
    , android.widget.TextView labelThree
    , android.widget.TextView labelFour
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingOne = ratingOne;
    this.ratingTwo = ratingTwo;
    this.ratingThree = ratingThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }
  public final WriteReviewBinding2 ratingOne;
  public final WriteReviewBinding2 ratingTwo;
  public final WriteReviewBinding2 ratingThree;
  public final android.widget.TextView labelOne;
  public final android.widget.TextView labelTwo;
  public final android.widget.TextView labelThree;
  public final android.widget.TextView labelFour;
  public abstract void setReviewWriter(@Nullable jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel reviewWriter);
}
