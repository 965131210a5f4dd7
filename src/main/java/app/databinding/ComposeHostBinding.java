/*
 * Abstract base exposing a single ComposeView from its layout. It has no bindable variables, so
 * content is set on composeView directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {

    protected ComposeHostBinding(Object bindingComponent, View root, int localFieldCount
        , ComposeView composeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }
    @NonNull
    public final ComposeView composeView;

}
