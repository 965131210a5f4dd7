/*
 * Abstract binding base for the profile screen. It holds final references to the screen's views,
 * including four nested bindings for included layouts, and declares two bindable variables whose
 * setters a concrete subclass supplies. Only viewModel has a getter here; profile is readable only
 * by subclasses and this package.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.profile.ui.AppBarHeaderItem;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public abstract class ProfileActivityBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it stays null until
     * set.
     */
    @Nullable
    protected AppBarHeaderItem viewModel;
    /**
     * Has no getter here, so only subclasses and classes in this package can read it.
     */
    @Nullable
    protected MyProfileViewModel profile;

    /**
     * Views arrive already located by the subclass; _localFieldCount tells ViewDataBinding how
     * many observable fields the subclass tracks.
     */
    protected ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeAppBarBinding headerBar
            , FrameLayout container
            , ToggleViewsBinding emptyState
            , ProfileSettingBinding listSection
            , ProfileSettingOtherBinding footerSection
            , ProgressBar progressBar
            , NestedScrollView scrollView
            , TextView nameText
            , TextView emailText
            , View topDivider
            , View bottomDivider
    ) {
        // The base constructor must run first, as Java requires; each view field is final and
        // assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.container = container;
        this.emptyState = emptyState;
        this.listSection = listSection;
        this.footerSection = footerSection;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    // views
    @NonNull
    public final IncludeAppBarBinding headerBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToggleViewsBinding emptyState;
    @NonNull
    public final ProfileSettingBinding listSection;
    @NonNull
    public final ProfileSettingOtherBinding footerSection;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    public abstract void setViewModel(@Nullable AppBarHeaderItem viewModel);

    @Nullable
    public AppBarHeaderItem getViewModel() {
        return viewModel;
    }

    public abstract void setProfile(@Nullable MyProfileViewModel profile);
}
