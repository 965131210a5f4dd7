/*
 * Declares the variables an expert layout binds: the expert model, an online flag and a
 * two-argument click callback. Each setter is abstract, left to a subclass that stores the value
 * and updates the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

import kotlin.jvm.functions.Function2;

public abstract class AuthenticExpertBinding extends ViewDataBinding {
  protected AuthenticExpert expert;

  protected boolean online;

  protected Function2 onExpertClick;

  protected AuthenticExpertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExpert(AuthenticExpert expert);

  public abstract void setOnline(boolean online);

  public abstract void setOnExpertClick(Function2 onExpertClick);
}
