/*
 * Abstract data-binding base for a titled list of talk experts in a category; a subclass
 * implements the setters for the expert list and the category and fills the title view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertsBinding2 extends ViewDataBinding {
    public final TextView titleView;
    /**
     * Handling of a null or empty expert list is left to the subclass.
     */
    protected List<TalkExpert> experts;
    protected Category category;

    protected TalkExpertsBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setExperts(List<TalkExpert> experts);

    public abstract void setCategory(Category category);
}
