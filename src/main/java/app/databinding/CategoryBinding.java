/*
 * Abstract binding base for a titled view: it keeps the title TextView passed in by the subclass
 * constructor and declares setters for a list of experts and a category.
 */
package app.databinding;

import android.view.View;

public abstract class CategoryBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    protected java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert> experts;
    protected jp.quatenex.linefortune.android.model.remote.Category category;


    protected CategoryBinding(Object bindingComponent, View root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, _localFieldCount);
        // Final and public, so callers can reach the title view directly; it is fixed once at
        // construction.
        this.titleText = titleText;
    }

    public abstract void setExperts(java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert> experts);

    public abstract void setCategory(jp.quatenex.linefortune.android.model.remote.Category category);

}
