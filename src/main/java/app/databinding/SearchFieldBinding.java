/*
 * Binds a search field. The constructor keeps a hint TextView, the EditText and two TextView
 * buttons. The abstract setters carry an OwnerInfo model, the query as MutableLiveData and a
 * callback that takes the query string.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.error3.OwnerInfo;

public abstract class SearchFieldBinding extends ViewDataBinding {
  public final TextView hintText;

  public final EditText searchInput;

  public final TextView clearButton;

  public final TextView submitButton;

  protected OwnerInfo model;

  /**
   * MutableLiveData can be written as well as read, so whoever holds this object and the binding
   * share one query value; updates reach the views only once a lifecycle owner is set.
   */
  protected MutableLiveData<String> query;

  protected Function1<String, Unit> onQueryChange;

  protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, EditText searchInput, TextView clearButton, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
  }

  public abstract void setModel(OwnerInfo model);

  public abstract void setQuery(MutableLiveData<String> query);

  public abstract void setOnQueryChange(Function1<String, Unit> onQueryChange);
}
