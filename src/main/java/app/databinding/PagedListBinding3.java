/*
 * Base binding with no named views and a single variable, a PagedRvModel, set through
 * setPagedModel; a subclass implements that setter and accepts null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public abstract class PagedListBinding3 extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected PagedRvModel mPagedModel;

  protected PagedListBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setPagedModel(@Nullable jp.quatenex.linefortune.android.model.remote.PagedRvModel pagedModel);
}
