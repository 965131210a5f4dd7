/*
 * Abstract binding with no view fields of its own, holding one PagedRvModel that concrete bindings
 * set through setPagedModel.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public abstract class BaseFollowHeaderBinding extends androidx.databinding.ViewDataBinding {
  protected PagedRvModel pagedModel;

  protected BaseFollowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPagedModel(PagedRvModel pagedModel);
}
