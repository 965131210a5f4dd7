/*
 * Abstract binding base for a layout made of two fields typed as other binding classes and three
 * TextViews, with setters for a header item and a ProfileViewModel that subclasses implement.
 */
package app.databinding;

import android.view.View;

public abstract class ReviewEditBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These two are exposed as binding objects of their own, so their inner views are reached
     * through these fields rather than directly.
     */
    public final app.databinding.IncludeAppBarBinding userItem;
    public final app.databinding.InputFormBinding inputForm;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView hintText;
    protected app.profile.ui.AppBarHeaderItem headerItem;
    protected app.profile.ProfileViewModel profileViewModel;


    protected ReviewEditBinding(Object bindingComponent, View root, int _localFieldCount
        , app.databinding.IncludeAppBarBinding userItem
        , app.databinding.InputFormBinding inputForm
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView hintText
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.userItem = userItem;
        this.inputForm = inputForm;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    public abstract void setHeaderItem(app.profile.ui.AppBarHeaderItem headerItem);

    public abstract void setProfileViewModel(app.profile.ProfileViewModel profileViewModel);

}
