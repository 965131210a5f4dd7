/*
 * Declares the variables an item layout binds: the fortune item, a two-argument click callback,
 * the selected option and a layout-change listener. The binding keeps no view references, and all
 * four setters are left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;

import kotlin.jvm.functions.Function2;

import app.animation.FortuneModels;

public abstract class AuthenticItemBinding extends ViewDataBinding {
  protected AuthenticFortuneItem item;

  /**
   * Raw Function2: the invoker passes two arguments, and their types are not checked at compile
   * time.
   */
  protected Function2 onItemClick;

  protected FortuneModels.AuthenticItemOption selection;

  protected View.OnLayoutChangeListener layoutChangeListener;

  protected AuthenticItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(AuthenticFortuneItem item);

  public abstract void setOnItemClick(Function2 onItemClick);

  public abstract void setSelection(FortuneModels.AuthenticItemOption selection);

  public abstract void setLayoutChangeListener(View.OnLayoutChangeListener layoutChangeListener);
}
