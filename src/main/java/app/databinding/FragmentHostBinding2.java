/*
 * Abstract base for a screen layout made of a LinearLayout, a fragment container and an included
 * toolbar binding. It has no bindable variables, so callers use the view fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding2 extends ViewDataBinding {

    protected FragmentHostBinding2(Object bindingComponent, View root, int localFieldCount
        , FragmentContainerView fragmentContainer
        , LinearLayout container
        , StringAndClickBinding toolbarContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.container = container;
        this.toolbarContainer = toolbarContainer;
    }
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final LinearLayout container;
    /**
     * This is the binding of an included layout; the toolbar's own variables are set through this
     * field.
     */
    @NonNull
    public final StringAndClickBinding toolbarContainer;

}
