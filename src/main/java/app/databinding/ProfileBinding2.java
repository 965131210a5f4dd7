/*
 * Abstract binding base that holds four TextViews, fixed at construction, and declares a setter
 * for a MyProfileViewModel that subclasses implement.
 */
package app.databinding;

import android.view.View;

public abstract class ProfileBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    public final android.widget.TextView fourthText;
    protected jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel viewModel;


    /**
     * Argument order maps straight to fields: the first TextView becomes firstText, the second
     * secondText, and so on, so swapping arguments in a subclass swaps the views.
     */
    protected ProfileBinding2(Object bindingComponent, View root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setViewModel(jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel viewModel);

}
