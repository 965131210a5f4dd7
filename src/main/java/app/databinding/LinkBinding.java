/*
 * Abstract binding base with no view fields that declares one setter for an ExpertViewModel, kept
 * in a protected field for subclasses.
 */
package app.databinding;

import android.view.View;

public abstract class LinkBinding extends androidx.databinding.ViewDataBinding {

    protected viewmodel.ExpertViewModel viewModel;


    protected LinkBinding(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setViewModel(viewmodel.ExpertViewModel viewModel);

}
