/*
 * Declares the views of a swipeable tab screen: a root and content layout, a progress bar, a tab
 * layout, a pager and an included toolbar. It also declares two variables, a tab selection
 * listener and a shared view model held as mTabState. A subclass passes the views to the
 * constructor and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import follow.SharedFortuneViewModel;
import jp.quatenex.linefortune.android.widget.SwipeControlViewPager;

public abstract class SwipeTabBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SwipeControlViewPager pager;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The toolbar is the binding of an included layout rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final ImageTextBinding toolbar;
    protected TabLayout.OnTabSelectedListener mOnTabSelected;
    protected SharedFortuneViewModel mTabState;

    protected SwipeTabBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ConstraintLayout contentLayout, ProgressBar progressBar, TabLayout tabLayout, ImageTextBinding toolbar, SwipeControlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public abstract void setOnTabSelected(@Nullable TabLayout.OnTabSelectedListener onTabSelected);

    public abstract void setTabState(@Nullable SharedFortuneViewModel tabState);
}
