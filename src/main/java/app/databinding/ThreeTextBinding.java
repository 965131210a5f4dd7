/*
 * Abstract binding base pairing three TextViews, fixed at construction, with three String
 * variables that subclasses set through separate setters.
 */
package app.databinding;

import android.view.View;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView firstView;
    public final android.widget.TextView secondView;
    public final android.widget.TextView thirdView;
    /**
     * These strings sit beside views with similar names, but which string lands in which view is
     * decided by subclass code, not by anything here.
     */
    protected String firstText;
    protected String secondText;
    protected String thirdText;


    protected ThreeTextBinding(Object bindingComponent, View root, int _localFieldCount
        , android.widget.TextView firstView
        , android.widget.TextView secondView
        , android.widget.TextView thirdView
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);

}
