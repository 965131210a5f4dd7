/*
 * Holds the views and layout variables for a fortune item row: five icons, seven text views and
 * two linear layouts, plus a click handler, the fortune item and a layout-change listener. A
 * concrete subclass maps the views and implements the three setters. This base only stores the
 * view references it is given, which cannot be reassigned because the fields are final.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AuthenticFortuneItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected app.animation.FortuneModels.AuthenticItemOption mItemClickHandler;
  @Bindable
  protected jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem mFortuneItem;
  @Bindable
  protected android.view.View.OnLayoutChangeListener mLayoutChangeListener;

  /**
   * Each view passed in is assigned to the public final field of the same name, so callers reach
   * the row's views directly instead of searching the view tree.
   */
  protected AuthenticFortuneItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView icon1
    , android.widget.ImageView icon2
    , android.widget.ImageView icon3
    , android.widget.ImageView icon4
    , android.widget.ImageView icon5
    , android.widget.TextView text1
    , android.widget.TextView text2
    , android.widget.TextView text3
    , android.widget.TextView text4
    , android.widget.TextView text5
    , android.widget.TextView text6
    , android.widget.LinearLayout layout1
    , android.widget.LinearLayout layout2
    , android.widget.TextView text7
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text7 = text7;
  }
  public final android.widget.ImageView icon1;
  public final android.widget.ImageView icon2;
  public final android.widget.ImageView icon3;
  public final android.widget.ImageView icon4;
  public final android.widget.ImageView icon5;
  public final android.widget.TextView text1;
  public final android.widget.TextView text2;
  public final android.widget.TextView text3;
  public final android.widget.TextView text4;
  public final android.widget.TextView text5;
  public final android.widget.TextView text6;
  public final android.widget.LinearLayout layout1;
  public final android.widget.LinearLayout layout2;
  public final android.widget.TextView text7;
  public abstract void setItemClickHandler(@Nullable app.animation.FortuneModels.AuthenticItemOption itemClickHandler);
  public abstract void setFortuneItem(@Nullable jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem fortuneItem);
  public abstract void setLayoutChangeListener(@Nullable android.view.View.OnLayoutChangeListener layoutChangeListener);
}
