/*
 * Abstract binding whose only state is a FortuneOfTheDayCard variable, changed through setCard.
 * The constructor forwards its arguments to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayCard;

public abstract class FortuneOfTheDayBinding2 extends ViewDataBinding {

    @Bindable
    protected FortuneOfTheDayCard mCard;

    public abstract void setCard(@Nullable FortuneOfTheDayCard card);

    protected FortuneOfTheDayBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
