/*
 * Binds a tabbed pager screen with loading and empty states. The constructor keeps two
 * FrameLayouts, a ConstraintLayout, a nested loading binding, a ProgressBar, an empty-state
 * LinearLayout, a TabLayout and a ViewPager. The abstract setters carry a title string and a
 * no-argument onSelect callback, which a subclass applies to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ConstraintLayout layout;

  public final FrameLayout tabContainer;

  /**
   * Binding of the nested loading layout; its views are reached through this field, not from the
   * root.
   */
  public final IconTextBinding loading;

  public final ProgressBar progressBar;

  public final LinearLayout emptyView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected String title;

  /**
   * Raw Function0: it takes no arguments and its result is untyped.
   */
  protected Function0 onSelect;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout layout, FrameLayout tabContainer, IconTextBinding loading,
      ProgressBar progressBar, LinearLayout emptyView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layout = layout;
    this.tabContainer = tabContainer;
    this.loading = loading;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTitle(String title);

  public abstract void setOnSelect(Function0 onSelect);
}
