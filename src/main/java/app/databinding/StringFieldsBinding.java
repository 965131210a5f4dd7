/*
 * Abstract binding with no views of its own that carries three strings and a boxed Boolean flag as
 * bindable variables, each changed through its abstract setter. The flag can be null as well as
 * true or false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringFieldsBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mFlag;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mFooter;

    public abstract void setTitle(@Nullable String title);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setFooter(@Nullable String footer);

    protected StringFieldsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
