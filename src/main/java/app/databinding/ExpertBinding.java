/*
 * Abstract binding whose only state is an AuthenticExpert variable, changed through setExpert. The
 * constructor forwards its arguments to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public abstract class ExpertBinding extends ViewDataBinding {

    @Bindable
    protected AuthenticExpert mExpert;

    public abstract void setExpert(@Nullable AuthenticExpert expert);

    protected ExpertBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
