/*
 * Abstract base for a layout bound to one ExpertViewModel. It keeps no view references and leaves
 * setContent to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.ExpertViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    @Bindable
    protected ExpertViewModel mContent;

    public abstract void setContent(@Nullable ExpertViewModel content);


    protected ContentBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
