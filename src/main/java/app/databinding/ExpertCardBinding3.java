/*
 * Base binding for an expert tab card that shows a name text, a guide button and a badge image.
 * Its variables are the name, a selection flag, the SearchType the card stands for and a callback
 * that takes a SearchType. Subclasses apply them through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.SearchType;

public abstract class ExpertCardBinding3 extends androidx.databinding.ViewDataBinding {
  public final TextView nameView;

  public final AppCompatImageView guideButton;

  public final ImageView badgeView;

  protected String mName;

  /**
   * The listener receives the SearchType and returns Unit.
   */
  protected Function1<SearchType, Unit> mClickListener;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean mSelected;

  protected SearchType mExpert;

  protected ExpertCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, AppCompatImageView guideButton, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.guideButton = guideButton;
    this.badgeView = badgeView;
  }

  public abstract void setName(String Name);

  /**
   * Named for tab selection, but it takes the same type as mClickListener, a Function1 from
   * SearchType to Unit.
   */
  public abstract void setOnTabSelected(Function1<SearchType, Unit> ClickListener);

  public abstract void setSelected(Boolean Selected);

  public abstract void setExpert(SearchType Expert);
}
