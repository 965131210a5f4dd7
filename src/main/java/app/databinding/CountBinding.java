/*
 * Abstract base for a row with an icon and two text views. It holds three bindable inputs (count,
 * label and description), and a subclass supplies their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {

    /**
     * The count is a boxed Long, so null is a valid value distinct from zero.
     */
    @Bindable
    protected Long mCount;
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mDescription;

    public abstract void setCount(@Nullable Long count);
    public abstract void setLabel(@Nullable String label);
    public abstract void setDescription(@Nullable String description);


    /**
     * The views arrive already looked up and are kept as final fields for direct access.
     */
    protected CountBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

}
