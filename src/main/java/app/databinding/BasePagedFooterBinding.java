/*
 * Abstract footer binding with no view fields, driven by a PagedRvModel and a
 * StorageLimitedMenuViewModel, each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import app.history.StorageLimitedMenuViewModel;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public abstract class BasePagedFooterBinding extends androidx.databinding.ViewDataBinding {
  protected PagedRvModel pagedModel;

  protected StorageLimitedMenuViewModel loadState;

  protected BasePagedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPagedModel(PagedRvModel pagedModel);

  public abstract void setLoadState(StorageLimitedMenuViewModel loadState);
}
