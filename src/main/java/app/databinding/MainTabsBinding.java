/*
 * Binds the main tabbed screen: an AppBarLayout with a CollapsingToolbarLayout, a nested header
 * binding, a MainAppBarView, a progress bar, a TabLayout and a ViewPager in its container. The
 * abstract setters carry a view model, a FragmentManager and a page-change listener. A subclass
 * wires these to the views; the views themselves are fixed once the constructor has stored them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.page.main.MainAppBarView;

import welreno.WelreNoViewModel;

public abstract class MainTabsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding of the nested header layout; the header's own views are reached through this field.
   */
  public final ExpertCardBinding3 header;

  public final ConstraintLayout contentLayout;

  public final MainAppBarView mainAppBar;

  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  public final FrameLayout pagerContainer;

  public final ViewPager viewPager;

  protected WelreNoViewModel viewModel;

  /**
   * Holding a FragmentManager keeps a reference to its host for as long as the binding lives, so
   * the binding should not outlive that host.
   */
  protected FragmentManager fragmentManager;

  /**
   * Receives onPageScrolled, onPageSelected and onPageScrollStateChanged as the pager moves
   * between pages.
   */
  protected ViewPager.OnPageChangeListener onPageChange;

  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ExpertCardBinding3 header,
      ConstraintLayout contentLayout, MainAppBarView mainAppBar, ProgressBar progressBar,
      TabLayout tabLayout, FrameLayout pagerContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.contentLayout = contentLayout;
    this.mainAppBar = mainAppBar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.pagerContainer = pagerContainer;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(WelreNoViewModel viewModel);

  public abstract void setFragmentManager(FragmentManager fragmentManager);

  public abstract void setOnPageChange(ViewPager.OnPageChangeListener onPageChange);
}
