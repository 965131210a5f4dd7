/*
 * Abstract binding whose layout includes a nested ExpertFiveTextBinding and which takes two
 * variables, an enabled flag and a count, each through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanIntegerBinding extends ViewDataBinding {
  public final ExpertFiveTextBinding content;

  /**
   * Boxed, so it can be null as well as true or false, and it starts null.
   */
  protected Boolean mEnabled;

  protected Integer mCount;

  protected BooleanIntegerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpertFiveTextBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
      this.content = content;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setCount(Integer count);

}
