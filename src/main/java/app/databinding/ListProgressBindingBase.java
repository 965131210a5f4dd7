/*
 * Base binding that holds a FrameLayout, a ProgressBar and a RecyclerView, each passed once to the
 * constructor and kept in a public final field; it adds no binding logic of its own and leaves
 * that to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListProgressBindingBase extends ViewDataBinding {

    public final FrameLayout frame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ListProgressBindingBase(final Object bindingComponent, final View root, final int localFieldId, final FrameLayout frame, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldId);
        this.frame = frame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
