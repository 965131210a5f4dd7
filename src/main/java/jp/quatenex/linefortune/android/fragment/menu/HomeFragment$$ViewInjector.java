/*
 * Binds each view of the home layout to its HomeFragment field by resource ID and routes header
 * and logo clicks to the fragment's handler methods. inject runs on every onCreateView, and reset
 * clears the same fields again in onDestroyView. Each click is wrapped in a debouncing listener.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import jp.quatenex.linefortune.android.view.ContentHeaderView;
import jp.quatenex.linefortune.android.view.CustomViewPager;
import jp.quatenex.linefortune.android.view.PagerIndicator;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;
import jp.quatenex.linefortune.android.view.TagCloudLayout;
import jp.quatenex.linefortune.android.view.top.CpItemHorizontalListView;
import jp.quatenex.linefortune.android.view.top.FeatureHorizontalListView;
import jp.quatenex.linefortune.android.view.top.RankedServiceHorizontalListView;

public class HomeFragment$$ViewInjector implements butterknife.ButterKnife.Injector<HomeFragment>
{
  /**
   * Every lookup is required. The text passed with each ID names the field and method, so a
   * missing view fails with a message saying which binding broke.
   */
  public void inject(final ButterKnife.Finder finder, final HomeFragment target, Object source)
  {
    View view;
    target.mRootScrollView = (ScrollStateScrollView) finder.findRequiredView(source, 2131427898, "field 'mRootScrollView'");
    target.mViewPager = (CustomViewPager) finder.findRequiredView(source, 2131427899, "field 'mViewPager'");
    target.mPagerIndicator = (PagerIndicator) finder.findRequiredView(source, 2131427900, "field 'mPagerIndicator'");
    // This view is used twice: it is stored as the favorites header, and its click runs
    // onClickFreeTitle.
    view = finder.findRequiredView(source, 2131427902, "field 'mFavoriteTitleView' and method 'onClickFreeTitle'");
    target.mFavoriteTitleView = (ContentHeaderView) view;
    // The debouncing wrapper ignores rapid repeat taps, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick (final View v)
      {
        target.onClickFreeTitle(v);
      }
    }
    );
    target.mFavoriteScrollView = (HorizontalScrollView) finder.findRequiredView(source, 2131427903, "field 'mFavoriteScrollView'");
    target.mFavoriteGridView = (GridView) finder.findRequiredView(source, 2131427904, "field 'mFavoriteGridView'");
    view = finder.findRequiredView(source, 2131427905, "field 'mFeatureTitleView' and method 'onClickFeatureTitle'");
    target.mFeatureTitleView = (ContentHeaderView) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick (final View v)
      {
        target.onClickFeatureTitle(v);
      }
    }
    );
    target.mFeatureListView = (FeatureHorizontalListView) finder.findRequiredView(source, 2131427906, "field 'mFeatureListView'");
    view = finder.findRequiredView(source, 2131427907, "field 'mLatestTitleView' and method 'onClickLatestTitle'");
    target.mLatestTitleView = (ContentHeaderView) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick (final View v)
      {
        target.onClickLatestTitle(v);
      }
    }
    );
    target.mLatestItemListView = (CpItemHorizontalListView) finder.findRequiredView(source, 2131427908, "field 'mLatestItemListView'");
    view = finder.findRequiredView(source, 2131427909, "field 'mServiceRankingTitleView' and method 'onClickRankingTitle'");
    target.mServiceRankingTitleView = (ContentHeaderView) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick (final View v)
      {
        target.onClickRankingTitle(v);
      }
    }
    );
    target.mServiceRankingItemListView = (RankedServiceHorizontalListView) finder.findRequiredView(source, 2131427910, "field 'mServiceRankingItemListView'");
    target.mPopularKeywordTitleView = (ContentHeaderView) finder.findRequiredView(source, 2131427913, "field 'mPopularKeywordTitleView'");
    target.mPopularKeywordCloud = (TagCloudLayout) finder.findRequiredView(source, 2131427914, "field 'mPopularKeywordCloud'");
    view = finder.findRequiredView(source, 2131427911, "field 'mPaidRankingTitleView' and method 'onClickPaidRankingTitle'");
    target.mPaidRankingTitleView = (ContentHeaderView) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick (final View v)
      {
        target.onClickPaidRankingTitle(v);
      }
    }
    );
    target.mPaidRankingItemListView = (CpItemHorizontalListView) finder.findRequiredView(source, 2131427912, "field 'mPaidRankingItemListView'");
    target.mRecommendationListView = (RecommendationListView) finder.findRequiredView(source, 2131427915, "field 'mRecommendationListView'");
    target.mHeaderGradationView = (ImageView) finder.findRequiredView(source, 2131427916, "field 'mHeaderGradationView'");
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, 2131427918, "field 'mProgressBar'");
    // The logo view is not stored in a field; only its click is bound, and it scrolls the page
    // back to the top.
    view = finder.findRequiredView(source, 2131427917, "method 'onHomeLogoClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick (final View v)
      {
        target.onHomeLogoClick(v);
      }
    }
    );
  }

  /**
   * Nulls every field that inject set, so the fragment holds no views after its view is destroyed;
   * the logo has no field and needs no reset.
   */
  public void reset(final HomeFragment target)
  {
    target.mRootScrollView = null;
    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mFavoriteTitleView = null;
    target.mFavoriteScrollView = null;
    target.mFavoriteGridView = null;
    target.mFeatureTitleView = null;
    target.mFeatureListView = null;
    target.mLatestTitleView = null;
    target.mLatestItemListView = null;
    target.mServiceRankingTitleView = null;
    target.mServiceRankingItemListView = null;
    target.mPopularKeywordTitleView = null;
    target.mPopularKeywordCloud = null;
    target.mPaidRankingTitleView = null;
    target.mPaidRankingItemListView = null;
    target.mRecommendationListView = null;
    target.mHeaderGradationView = null;
    target.mProgressBar = null;
  }
}
