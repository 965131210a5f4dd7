/*
 * Declares a binding contract with a title TextView and two bindable variables, a category and an
 * experts card. Abstract setters leave to a subclass how they are combined into the title or other
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.talk.MessageTalkExpertsCard;
import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class ExpertsCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    /**
     * Both variables start null and are set independently, so either may be present without the
     * other.
     */
    @Bindable
    protected Category mCategory;
    @Bindable
    protected MessageTalkExpertsCard mExpertsCard;

    protected ExpertsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    /**
     * Null is accepted.
     */
    public abstract void setCategory(@Nullable Category Category);
    public abstract void setExpertsCard(@Nullable MessageTalkExpertsCard ExpertsCard);
}
