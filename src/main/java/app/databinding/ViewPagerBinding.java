/*
 * Minimal binding that exposes a single ViewPager2 and has no variables, so it only gives typed
 * access to that view.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends androidx.databinding.ViewDataBinding {
  public final ViewPager2 viewPager;

  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
