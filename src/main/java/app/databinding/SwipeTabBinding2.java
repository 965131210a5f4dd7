/*
 * Abstract binding for a tabbed, swipeable page made of a container and content layout, a
 * ProgressBar, a TabLayout, a nested header binding and a SwipeControlViewPager. Its only variable
 * is the tab selection listener, supplied through setTabListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.quatenex.linefortune.android.widget.SwipeControlViewPager;

public abstract class SwipeTabBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  /**
   * Nested binding for an included header layout, which keeps its own variables.
   */
  public final StringAndClickBinding header;

  public final SwipeControlViewPager viewPager;

  /**
   * Null until assigned; an OnTabSelectedListener gets the selected, unselected and reselected
   * callbacks for each tab.
   */
  protected TabLayout.OnTabSelectedListener mTabListener;

  protected SwipeTabBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ConstraintLayout contentLayout, ProgressBar progressBar,
      TabLayout tabLayout, StringAndClickBinding header, SwipeControlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.contentLayout = contentLayout;
      this.progressBar = progressBar;
      this.tabLayout = tabLayout;
      this.header = header;
      this.viewPager = viewPager;
  }

  public abstract void setTabListener(TabLayout.OnTabSelectedListener tabListener);

}
