/*
 * Abstract binding base with no view fields that holds a DailyFortuneViewModel, which a subclass
 * stores through setContent.
 */
package app.databinding;

import android.view.View;

public abstract class ItemContentBinding extends androidx.databinding.ViewDataBinding {

    protected app.fortune.tomorrow.DailyFortuneViewModel mContent;


    protected ItemContentBinding(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setContent(app.fortune.tomorrow.DailyFortuneViewModel content);

}
