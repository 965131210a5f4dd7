/*
 * Declares a tabbed screen's container, content, progress bar, tabs, included title bar and
 * swipe-controlled pager. It also declares two bindable values, a tab-selection listener and a
 * CouponViewModel for pager state, whose setters the concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import valnovia.CouponViewModel;
import jp.quatenex.linefortune.android.widget.SwipeControlViewPager;


/**
 * Base binding of the layout that ActivityValnoViaBinding binds: its views and variables.
 */
public abstract class TabPagerBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ConstraintLayout content;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TabLayout tabLayout;
  /**
   * This is an included layout's binding, so its own variables are set through it.
   */
  @NonNull
  public final ImageTextBinding titleBar;
  @NonNull
  public final SwipeControlViewPager viewPager;
  /**
   * Protected and without a getter; setTabListener takes the same listener type, and which field
   * it fills is up to the concrete binding.
   */
  @Bindable
  protected TabLayout.OnTabSelectedListener onTabSelectedListener;
  @Bindable
  protected CouponViewModel pagerState;

  protected TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ConstraintLayout content,
      ProgressBar progress,
      TabLayout tabLayout,
      ImageTextBinding titleBar,
      SwipeControlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * Both setters accept null; how null is handled is left to the concrete binding.
   */
  public abstract void setTabListener(@Nullable TabLayout.OnTabSelectedListener tabListener);

  public abstract void setPagerState(@Nullable CouponViewModel pagerState);
}
