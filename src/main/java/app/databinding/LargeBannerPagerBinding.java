/*
 * Abstract binding for a banner carousel: a ViewPager2 with a LinearLayout indicator, bound to a
 * list of LargeBanner items, a separate lifecycle owner and a FeedItemType placement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.page.FeedItemType;
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner;

public abstract class LargeBannerPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager2 bannerPager;

  @Bindable
  protected List<LargeBanner> mBanners;

  /**
   * A lifecycle owner carried as a variable, distinct from the one set through setLifecycleOwner
   * on the binding itself, so the two can differ.
   */
  @Bindable
  protected androidx.lifecycle.LifecycleOwner mBannerLifecycleOwner;

  /**
   * The same type AuthenticExpertsUnitBinding2 passes to BindingItem.fromExperts, used here as the
   * banner's placement.
   */
  @Bindable
  protected FeedItemType mPlacement;

  protected LargeBannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicatorLayout, ViewPager2 bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLayout = indicatorLayout;
    this.bannerPager = bannerPager;
  }

  public abstract void setBanners(@Nullable List<LargeBanner> Banners);

  public abstract void setBannerLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner BannerLifecycleOwner);

  public abstract void setPlacement(@Nullable FeedItemType Placement);
}
