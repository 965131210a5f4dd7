/*
 * Abstract base for a coordinator-based screen with a fragment container, an included toolbar
 * binding and a title view. It holds three bindable inputs (offset listener, app bar height and
 * scroll progress), and a subclass provides their setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CoordinatorFragmentBinding extends ViewDataBinding {

    @Bindable
    protected AppBarLayout.OnOffsetChangedListener mOffsetListener;
    @Bindable
    protected Integer mAppBarHeight;
    /**
     * Scroll progress is LiveData, so the binding reacts to its updates only while a lifecycle
     * owner is set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<Float> mScrollProgress;

    public abstract void setOffsetListener( AppBarLayout.OnOffsetChangedListener onOffsetChangedListener);
    public abstract void setAppBarHeight(@Nullable Integer appBarHeight);
    public abstract void setScrollProgress(@Nullable androidx.lifecycle.LiveData<Float> scrollProgress);


    protected CoordinatorFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , FragmentContainerView fragmentContainer
        , CoordinatorLayout coordinatorLayout
        , StringAndClickBinding toolbarContainer
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarContainer = toolbarContainer;
        this.titleView = titleView;
    }
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * toolbarContainer is the binding of an included layout rather than a plain view, so the
     * toolbar's own variables are set through it.
     */
    @NonNull
    public final StringAndClickBinding toolbarContainer;
    @NonNull
    public final TextView titleView;

}
