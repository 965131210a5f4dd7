/*
 * Abstract data binding base that holds a unit card and a click callback, each set through an
 * abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

public abstract class AuthenticItemsBinding2 extends androidx.databinding.ViewDataBinding {

    protected jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard unitCard;
    /**
     * Raw Function1 with no type arguments, so the compiler checks no argument or result type
     * here.
     */
    protected kotlin.jvm.functions.Function1 clickListener;


    protected AuthenticItemsBinding2(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setUnitCard(jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard unitCard);

    public abstract void setClickListener(kotlin.jvm.functions.Function1 clickListener);

}
