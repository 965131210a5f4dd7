/*
 * Abstract data-binding base for a profile layout with a container and a name text view; a
 * subclass implements setProfile to take the profile screen's view model and fill the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public abstract class MyProfileBinding2 extends ViewDataBinding {
    public final LinearLayout layoutContainer;
    public final TextView nameText;
    /**
     * Named profile, but typed as the profile screen's view model.
     */
    protected MyProfileViewModel profile;

    protected MyProfileBinding2(Object bindingComponent, View root, int localFieldCount,
        LinearLayout layoutContainer, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.nameText = nameText;
    }

    public abstract void setProfile(MyProfileViewModel profile);

}
