/*
 * Abstract binding with no exposed views and a single SelectionModel variable, set through the
 * abstract setSelection.
 */
package app.databinding;

import android.view.View;

import app.talk.profile.SelectionModel;

public abstract class SelectionBinding extends androidx.databinding.ViewDataBinding {

  protected SelectionModel selection;

  protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelection(SelectionModel selection);
}
