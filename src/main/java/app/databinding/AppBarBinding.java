/*
 * Holds the views of an app-bar screen layout as final references, all set once in the
 * constructor: the coordinator, the app bar with its collapsing toolbar, the toolbar, logo,
 * progress bar, content frame, two fragment containers and an included child binding. The bindable
 * variables are protected, and callers change them only through the abstract setters, so a
 * concrete subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.error3.AppBarState;
import app.animation.AppBarOffsetListener;
import zenbevia.result.ZenbeviaResultViewModel;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FragmentContainerView firstFragment;
    @NonNull
    public final FragmentContainerView secondFragment;
    /**
     * A boxed Boolean, so besides true and false it can be null, which is also its value before
     * anything assigns it.
     */
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected ZenbeviaResultViewModel mHandler;
    @Bindable
    protected AppBarLayout.OnOffsetChangedListener mOffsetListener;
    @Bindable
    protected AppBarOffsetListener mScrollHandler;
    @Bindable
    protected kotlin.jvm.functions.Function0 mListener;
    @Bindable
    protected AppBarState mState;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * An included child binding, so its own variables are set on it directly, not through this
     * binding's setters.
     */
    @NonNull
    public final AuthenticResultBinding3 includedView;

    public abstract void setOffsetListener(@Nullable AppBarLayout.OnOffsetChangedListener offsetListener);

    public abstract void setAction(@Nullable kotlin.jvm.functions.Function0 action);

    public abstract void setState(@Nullable AppBarState state);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setHandler(@Nullable ZenbeviaResultViewModel handler);

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar2, CollapsingToolbarLayout collapsingToolbar2, FrameLayout contentFrame2, CoordinatorLayout coordinator2, FragmentContainerView firstFragment2, FragmentContainerView secondFragment2, ImageView logoImage2, ProgressBar progressBar2, Toolbar toolbar2, AuthenticResultBinding3 includedView2) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar2;
        this.collapsingToolbar = collapsingToolbar2;
        this.contentFrame = contentFrame2;
        this.coordinator = coordinator2;
        this.firstFragment = firstFragment2;
        this.secondFragment = secondFragment2;
        this.logoImage = logoImage2;
        this.progressBar = progressBar2;
        this.toolbar = toolbar2;
        this.includedView = includedView2;
    }
}
