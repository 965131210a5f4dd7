/*
 * Abstract binding base with no view fields and one String variable, set through setText and held
 * in mText.
 */
package app.databinding;

import android.view.View;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {

    protected String mText;


    protected TextBinding(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setText(String text);

}
