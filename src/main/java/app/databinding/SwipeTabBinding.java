/*
 * Base binding for a tab screen with top and bottom constraint layouts, a divider, a TabLayout, a
 * title text and a SwipeControlViewPager. Its one variable is a FortuneDetailViewModel, set
 * through setTabHandler.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.fortune.tomorrow.FortuneDetailViewModel;

public abstract class SwipeTabBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected FortuneDetailViewModel mTabHandler;

  /**
   * Stores the six views as public final fields. The pager is typed as SwipeControlViewPager, so
   * callers can use it without a cast.
   */
  protected SwipeTabBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout topLayout
    , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
    , android.view.View divider
    , com.google.android.material.tabs.TabLayout tabLayout
    , android.widget.TextView titleText
    , jp.quatenex.linefortune.android.widget.SwipeControlViewPager swipePager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.swipePager = swipePager;
  }
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
  public final android.view.View divider;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final android.widget.TextView titleText;
  public final jp.quatenex.linefortune.android.widget.SwipeControlViewPager swipePager;
  public abstract void setTabHandler(@Nullable app.fortune.tomorrow.FortuneDetailViewModel tabHandler);
}
