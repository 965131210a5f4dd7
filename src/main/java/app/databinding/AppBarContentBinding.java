/*
 * Base data-binding class for a screen with a collapsing app bar, a scrolling content area, a
 * list, a footer and two nested bindings (layoutProfile and inventory). It only holds the view
 * references handed to its constructor and three bound variables: a view model and two Kotlin
 * function values. Setting those variables is left abstract for a subclass. The getters here read
 * the protected fields directly, so they return whatever has been stored in them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.talk.profile.TalkDetailProfileViewModel;

public abstract class AppBarContentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View divider;
    public final FrameLayout frameTop;
    public final CoordinatorLayout coordinator;
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout footerLayout;
    public final FrameLayout frameBottom;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ProfileInfoBinding layoutProfile;
    public final ConstraintLayout contentLayout;
    public final CounselingInventoryBinding inventory;
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final LinearLayout linearThree;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    public final RelativeLayout profileHeader;
    public final RelativeLayout relativeTwo;
    public final RelativeLayout relativeThree;
    public final RelativeLayout bubbleSnackbar;
    public final RecyclerView recyclerView;
    public final Toolbar collapsedToolbar;
    public final TextView tvName;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /**
     * Raw-typed Kotlin function with no arguments. Together with mListHandler, which takes one
     * argument, it forms the layout's two callback variables.
     */
    protected kotlin.jvm.functions.Function0 mHeaderHandler;
    protected TalkDetailProfileViewModel mViewModel;
    protected kotlin.jvm.functions.Function1 mListHandler;

    /**
     * Arguments are positional, and many share a type: three ImageView, three LinearLayout, five
     * RelativeLayout and four TextView. A swapped argument therefore still compiles. Note that
     * divider and footerLayout come last here, although they are declared earlier among the
     * fields.
     */
    protected AppBarContentBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, FrameLayout frameTop, CoordinatorLayout coordinator

 , FragmentContainerView fragmentContainer, FrameLayout frameBottom
            , ImageView imageOne, ImageView imageTwo, ImageView imageThree, ProfileInfoBinding layoutProfile
            , ConstraintLayout contentLayout, CounselingInventoryBinding inventory, LinearLayout linearOne
            , LinearLayout linearTwo, LinearLayout linearThree, NestedScrollView nestedScrollView

 , ProgressBar progressBar, RatingBar ratingBar, RelativeLayout profileHeader, RelativeLayout relativeTwo

 , RelativeLayout relativeThree, RelativeLayout bubbleSnackbar, RecyclerView recyclerView, Toolbar collapsedToolbar, TextView tvName

 , TextView textView2, TextView textView3, TextView textView4, View divider, RelativeLayout footerLayout) {
        // The local field count tells ViewDataBinding how many observable fields this binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.frameTop = frameTop;
        this.coordinator = coordinator;
        this.fragmentContainer = fragmentContainer;
        this.frameBottom = frameBottom;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutProfile = layoutProfile;
        this.contentLayout = contentLayout;
        this.inventory = inventory;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.profileHeader = profileHeader;
        this.relativeTwo = relativeTwo;
        this.relativeThree = relativeThree;
        this.bubbleSnackbar = bubbleSnackbar;
        this.recyclerView = recyclerView;
        this.collapsedToolbar = collapsedToolbar;
        this.tvName = tvName;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable TalkDetailProfileViewModel viewModel);

    /**
     * There is no defaulting here, so callers must expect null when no view model has been stored.
     */
    @Nullable
    public TalkDetailProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The type is raw, so the handler is a plain no-argument Kotlin function that callers run with
     * invoke().
     */
    public abstract void setHeaderHandler(@Nullable kotlin.jvm.functions.Function0 headerHandler);

    @Nullable
    public kotlin.jvm.functions.Function0 getHeaderHandler() {
        return mHeaderHandler;
    }

    /**
     * A raw one-argument Kotlin function type, so the argument it receives is not type-checked at
     * compile time.
     */
    public abstract void setListHandler(@Nullable kotlin.jvm.functions.Function1 listHandler);

    @Nullable
    public kotlin.jvm.functions.Function1 getListHandler() {
        return mListHandler;
    }
}
