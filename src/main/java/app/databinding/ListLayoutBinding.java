/*
 * Abstract binding for a list screen that holds a frame, a progress bar, a root ConstraintLayout
 * and a RecyclerView. It declares no variables, so there is nothing to set beyond the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * The four views are stored exactly as given, and the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected ListLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout, ProgressBar progressBar, ConstraintLayout rootLayout

 , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
