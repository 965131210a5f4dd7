/*
 * Abstract base for an expert detail layout bound to a TalkExpert, an expanded flag and a
 * two-argument click handler. It keeps no view references and leaves every setter to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import kotlin.jvm.functions.Function2;

public abstract class ExpertDetailBinding extends ViewDataBinding {

    @Bindable
    protected Function2 mClickHandler;
    /**
     * A primitive boolean, so it starts as false and cannot be null.
     */
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected TalkExpert mExpert;

    public abstract void setExpert(@Nullable TalkExpert expert);
    public abstract void setExpanded(boolean expanded);
    public abstract void setClickHandler(@Nullable Function2 clickHandler);


    protected ExpertDetailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
