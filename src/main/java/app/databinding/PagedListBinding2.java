/*
 * Abstract binding whose only state is a PagedRvModel variable, changed through setModel. The
 * constructor forwards its arguments to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public abstract class PagedListBinding2 extends ViewDataBinding {

    @Bindable
    protected PagedRvModel mModel;

    public abstract void setModel(@Nullable PagedRvModel model);

    protected PagedListBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
