/*
 * Binds a single RecyclerView to a PagedRvModel. setModel is abstract, so how the model fills the
 * list is up to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public abstract class PagedListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected PagedRvModel model;

  protected PagedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(PagedRvModel model);
}
