/*
 * Abstract data-binding base with no views of its own. It holds a paged list model and a
 * storage-limited unit view model, which a subclass sets through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.history.StorageLimitedUnitViewModel;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public abstract class PagedRvBinding extends ViewDataBinding {
    protected PagedRvModel pagedRvModel;
    protected StorageLimitedUnitViewModel items;

    protected PagedRvBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPagedRvModel(PagedRvModel pagedRvModel);

    public abstract void setItems(StorageLimitedUnitViewModel items);
}
