/*
 * Base binding for a main page built from a collapsing app bar with an expert card header, a
 * MainAppBarView, a progress bar, tabs and a ViewPager inside a frame. It takes three variables
 * through abstract setters for the subclass to apply: a FragmentManager, a page change listener
 * and an AuthenticFortuneViewModel held as tabsHolder.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.page.main.MainAppBarView;
import welreno.AuthenticFortuneViewModel;

public abstract class MainPageBinding2 extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding rather than a view: the header's own views and variables are reached through
   * this ExpertCardBinding3.
   */
  public final ExpertCardBinding3 headerBinding;

  public final ConstraintLayout contentLayout;

  public final MainAppBarView appBarView;

  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  public final FrameLayout pagerContainer;

  public final ViewPager viewPager;

  /**
   * These variables are handed in through the setters below and are null until assigned.
   */
  protected FragmentManager fragmentManager;

  /**
   * The listener type belongs to androidx.viewpager's ViewPager, matching viewPager above, not to
   * the ViewPager2 used in ViewPagerBinding.
   */
  protected ViewPager.OnPageChangeListener pageChangeListener;

  protected AuthenticFortuneViewModel tabsHolder;

  protected MainPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ExpertCardBinding3 headerBinding, ConstraintLayout contentLayout, MainAppBarView appBarView,
      ProgressBar progressBar, TabLayout tabLayout, FrameLayout pagerContainer,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.appBarView = appBarView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
  }

  public abstract void setFragmentManager(FragmentManager fragmentManager);

  public abstract void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener);

  public abstract void setTabsHolder(AuthenticFortuneViewModel tabsHolder);
}
