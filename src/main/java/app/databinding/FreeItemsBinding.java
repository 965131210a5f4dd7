/*
 * Abstract data-binding base for a free authentic items card with a title and a description text
 * view; a subclass implements the two setters that receive the card and its category.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.authentic.FreeAuthenticItemsCard;
import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class FreeItemsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView descriptionView;
    protected FreeAuthenticItemsCard freeItemsCard;
    protected Category category;

    /**
     * The title comes before the description in the arguments; both are TextViews, so swapping
     * them compiles but binds the wrong view.
     */
    protected FreeItemsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setFreeItemsCard(FreeAuthenticItemsCard freeItemsCard);

    public abstract void setCategory(Category category);
}
