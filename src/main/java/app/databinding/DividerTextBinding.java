/*
 * Abstract binding with no variables: it only holds two divider views and two text views from its
 * layout, stored once by the constructor, so any text or visibility change is made by callers
 * through these references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerTextBinding extends ViewDataBinding {

    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    protected DividerTextBinding(Object bindingComponent, View root, int localFieldCount, View leftDivider2, View rightDivider2, TextView labelText2, TextView valueText2) {
        super(bindingComponent, root, localFieldCount);
        this.leftDivider = leftDivider2;
        this.rightDivider = rightDivider2;
        this.labelText = labelText2;
        this.valueText = valueText2;
    }
}
