/*
 * Abstract base for a profile header layout. It holds seven final view references (a header view,
 * a content layout, an avatar, a badge layout and three labels) and one bindable click handler
 * typed as DailyFortuneViewModel, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fortune.tomorrow.DailyFortuneViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * The handler is an instance of the view model class itself, not a separate listener type.
     */
    @Bindable
    protected DailyFortuneViewModel mClickHandler;

    public abstract void setClickHandler(@Nullable DailyFortuneViewModel clickHandler);


    /**
     * The root and local field count go to the base class; each view argument is then stored in
     * the field of the same name.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , View headerView
        , ConstraintLayout contentLayout
        , AppCompatImageView avatarImage
        , RelativeLayout badgeLayout
        , TextView nameLabel
        , TextView subtitleLabel
        , TextView statusLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.badgeLayout = badgeLayout;
        this.nameLabel = nameLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
    }
    @NonNull
    public final View headerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView statusLabel;

}
