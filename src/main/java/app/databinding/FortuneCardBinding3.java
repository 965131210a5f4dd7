/*
 * Declares a binding contract for a card showing an expert schedule: a container, title and body
 * texts and a divider, with one profile variable. How the profile fills the texts is left to the
 * abstract setter's implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talk.profile.ExpertScheduleInfo;

public abstract class FortuneCardBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    /**
     * Typed as plain View, so any view used as a divider in the layout fits.
     */
    @NonNull
    public final View divider;
    /**
     * Typed as ExpertScheduleInfo despite the profile name; null until assigned.
     */
    @Bindable
    protected ExpertScheduleInfo mProfile;

    protected FortuneCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView titleText, TextView bodyText
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }
    /**
     * Null is accepted.
     */
    public abstract void setProfile(@Nullable ExpertScheduleInfo Profile);
}
