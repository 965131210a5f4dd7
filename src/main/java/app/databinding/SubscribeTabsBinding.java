/*
 * Data-binding base for a tabbed pager: a TabLayout, a ViewPager2 and title and subtitle
 * TextViews, bound to a list of subscribe targets and a one-argument Kotlin function. Both setters
 * are abstract, so a concrete subclass defines how the list and the function reach the tabs and
 * the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget;

public abstract class SubscribeTabsBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ViewPager2 pager;

  protected List<ExpertFortuneOfTheDaySubscribeTarget> subscribeTargets;

  /**
   * Raw Function1, so both its argument and its result are untyped Object.
   */
  protected Function1 tabViewModel;

  protected SubscribeTabsBinding(Object component, View view, int localFieldCount,
      TabLayout tabLayout, TextView titleText, TextView subtitleText, ViewPager2 pager) {
    super(component, view, localFieldCount);
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

  public abstract void setSubscribeTargets(
      List<ExpertFortuneOfTheDaySubscribeTarget> subscribeTargets);

  public abstract void setTabViewModel(Function1 tabViewModel);
}
