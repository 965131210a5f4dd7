/*
 * Abstract binding base with no view fields that takes a talk experts unit card, a hasMore flag
 * and a raw click callback through abstract setters.
 */
package app.databinding;

import android.view.View;

public abstract class TalkExpertsBinding extends androidx.databinding.ViewDataBinding {

    protected jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard unitCard;
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    protected java.lang.Boolean hasMore;
    protected kotlin.jvm.functions.Function1 clickListener;


    protected TalkExpertsBinding(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setUnitCard(jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard unitCard);

    public abstract void setHasMore(java.lang.Boolean hasMore);

    public abstract void setClickListener(kotlin.jvm.functions.Function1 clickListener);

}
