package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import expert.AuthenticExpert;

/**
 * Abstract binding for an expert card. The name, click listener, selected state and expert are
 * independent variables.
 */
public abstract class ExpertCardBinding3 extends androidx.databinding.ViewDataBinding {
  public final TextView nameView;

  public final AppCompatImageView imageView;

  public final ImageView badgeView;

  protected String mName;

  /**
   * The listener receives the AuthenticExpert and returns Unit.
   */
  protected Function1<AuthenticExpert, Unit> mClickListener;

  /**
   * This is a boxed Boolean, so it may be null as well as true or false.
   */
  protected Boolean mSelected;

  protected AuthenticExpert mExpert;

  protected ExpertCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, AppCompatImageView imageView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.imageView = imageView;
    this.badgeView = badgeView;
  }

  public abstract void setName(String Name);

  public abstract void setClickListener(Function1<AuthenticExpert, Unit> ClickListener);

  public abstract void setSelected(Boolean Selected);

  public abstract void setExpert(AuthenticExpert Expert);
}
