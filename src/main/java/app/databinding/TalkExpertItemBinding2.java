/*
 * Abstract binding for an expert list item that references a root, a container, four ImageViews
 * and two TextViews. It also holds an expert, online and selected flags and a two-argument
 * callback, but it declares a setter only for the expert.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function2;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertItemBinding2 extends ViewDataBinding {
  /**
   * Typed as a plain View, unlike container, so only View methods are available on it without a
   * cast.
   */
  public final View rootView;

  public final ConstraintLayout container;

  public final ImageView avatar;

  public final ImageView badge;

  public final ImageView icon;

  public final TextView nameText;

  public final TextView statusText;

  public final ImageView thumbnail;

  protected TalkExpert mExpert;

  /**
   * The two flags are primitive and read false until assigned, while mExpert and mHandler start
   * null.
   */
  protected boolean mOnline;

  protected boolean mSelected;

  /**
   * Raw Function2, so its two arguments and its result are untyped here; calling it means invoke
   * with two arguments.
   */
  protected Function2 mHandler;

  protected TalkExpertItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ConstraintLayout container, ImageView avatar, ImageView badge, ImageView icon,
      TextView nameText, TextView statusText, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootView = rootView;
      this.container = container;
      this.avatar = avatar;
      this.badge = badge;
      this.icon = icon;
      this.nameText = nameText;
      this.statusText = statusText;
      this.thumbnail = thumbnail;
  }

  public abstract void setExpert(TalkExpert expert);

}
