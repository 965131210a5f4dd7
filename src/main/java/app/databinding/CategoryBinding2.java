/*
 * Abstract data-binding base for a category layout with three text views; the constructor stores
 * the views, and a subclass implements setCategory to write the category into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class CategoryBinding2 extends ViewDataBinding {
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    protected Category category;

    /**
     * The three views are passed by position and are all TextViews, so swapping the arguments
     * still compiles but binds the wrong view.
     */
    protected CategoryBinding2(Object bindingComponent, View root, int localFieldCount,
        TextView firstView, TextView secondView, TextView thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setCategory(Category category);
}
