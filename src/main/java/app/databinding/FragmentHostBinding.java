/*
 * Abstract binding with no variables that holds a fragment container view and an included
 * StringAndClickBinding, both stored once by the constructor, so callers attach fragments and bind
 * the included layout directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final StringAndClickBinding toolbarInclude;

    protected FragmentHostBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer2, StringAndClickBinding toolbarInclude2) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer2;
        this.toolbarInclude = toolbarInclude2;
    }
}
