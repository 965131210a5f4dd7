/*
 * Declares the abstract binding for a recommended expert item. It has a root layout, a rating icon
 * and name and rating texts, and one talk expert variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;


/**
 * Base binding of the layout that RecommendExpertItemBinding binds: its views and variables.
 */
public abstract class ExpertItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatImageView ratingIcon;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView ratingText;
  /**
   * Expert the item shows; setExpert accepts null.
   */
  @Bindable
  protected TalkExpert expert;

  /**
   * Stores each view once; ViewDataBinding receives the binding component, the root and the local
   * field count.
   */
  protected ExpertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      AppCompatImageView ratingIcon,
      TextView nameText,
      TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ratingIcon = ratingIcon;
    this.nameText = nameText;
    this.ratingText = ratingText;
  }

  public abstract void setExpert(@Nullable TalkExpert expert);
}
