/*
 * Abstract binding for three text views and four variables: an Integer count, a title string, a
 * callback taking a View and one taking a String. Every setter is abstract, so the subclass
 * decides which view each value reaches.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TripleTextBinding extends androidx.databinding.ViewDataBinding {

  public final TextView first;

  public final TextView second;

  public final TextView third;

  /**
   * Boxed, so it can hold null as well as a number.
   */
  protected Integer count;

  protected Function1<View, Unit> viewListener;

  protected Function1<String, Unit> clickListener;

  protected String title;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView first, TextView second, TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public abstract void setCount(Integer count);

  public abstract void setViewListener(Function1<View, Unit> viewListener);

  public abstract void setClickListener(Function1<String, Unit> clickListener);

  public abstract void setTitle(String title);
}
