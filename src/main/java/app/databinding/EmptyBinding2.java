/*
 * Abstract binding base with no variables and no view fields; it only forwards its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBinding2 extends androidx.databinding.ViewDataBinding {


    protected EmptyBinding2(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

}
