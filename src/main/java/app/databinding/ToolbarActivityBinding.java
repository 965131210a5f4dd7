/*
 * Abstract binding base for a toolbar screen. It keeps final references to the container, toolbar,
 * title, two images, progress bar and divider. It also declares two bindable variables, a view
 * model and a no-argument click function, whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import viewmodel.ExpertViewModel;
import kotlin.jvm.functions.Function0;

public abstract class ToolbarActivityBinding extends ViewDataBinding {

    /**
     * Protected with no getter, so it is readable only by subclasses and classes in this package.
     */
    @Nullable
    protected ExpertViewModel submitHandler;
    /**
     * A raw Function0: a no-argument function whose result type is not checked here.
     */
    @Nullable
    protected Function0 clickHandler;

    protected ToolbarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ConstraintLayout rootLayout
            , ImageView leftImage
            , ImageView rightImage
            , ProgressBar progressBar
            , View divider
            , Toolbar toolbar
            , TextView titleText
    ) {
        // Runs before the assignments, as Java requires; every view field is final and set once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.progressBar = progressBar;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    public abstract void setSubmitHandler(@Nullable ExpertViewModel vm);

    public abstract void setClickHandler(@Nullable Function0 handler);
}
