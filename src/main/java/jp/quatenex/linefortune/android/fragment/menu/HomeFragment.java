/*
 * Builds the home screen from one top-page API result: a looping banner pager, a horizontally
 * paged favorites row, feature banners, latest items, rankings, a keyword cloud and recommendation
 * units. On first view creation it draws a result cached in preferences at once, then sends a
 * fresh request. onResponse redraws the screen, saves the new result to the cache, and may chain a
 * profile request and an add-favorite request. The lower sections are filled lazily by
 * setRestResult, which runs on every scroll change and fills each section once its title reaches
 * the screen. onResume and onPause start and stop the banner auto-scroll loop through mIsActive,
 * and re-fetch parts that UserInfoUpdateChecker has flagged.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import jp.quatenex.linefortune.android.view.top.RankedServiceHorizontalListView$OnClickRankedService;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.FavoriteServiceResultCache;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.BirthdayUpdateActivity;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.activity.cp.CpRankingActivity;
import jp.quatenex.linefortune.android.activity.feature.FeatureActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceListActivity;
import jp.quatenex.linefortune.android.adapter.HomeShortcutViewPagerAdapter;
import jp.quatenex.linefortune.android.adapter.MemberFavoriteServiceListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.CompleteHomeLoadingEvent;
import jp.quatenex.linefortune.android.fragment.BaseFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.result.CpItemBuyableMenuListResult;
import jp.quatenex.linefortune.android.model.result.FortuneTopResult;
import jp.quatenex.linefortune.android.model.result.MemberFavoriteServiceListResult;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.route.RouteManager;
import jp.quatenex.linefortune.android.util.DateUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ContentHeaderView;
import jp.quatenex.linefortune.android.view.CustomViewPager;
import jp.quatenex.linefortune.android.view.PagerIndicator;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;
import jp.quatenex.linefortune.android.view.TagCloudLayout;
import jp.quatenex.linefortune.android.view.top.CpItemHorizontalListView;
import jp.quatenex.linefortune.android.view.top.FeatureHorizontalListView;
import jp.quatenex.linefortune.android.view.top.RankedServiceHorizontalListView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

/**
 * おすすめの画面
 */
public class HomeFragment extends BaseFragment implements View.OnTouchListener, ScrollStateScrollView.OnScrollChangedListener, CpItemHorizontalListView.OnClickItemListener,
        FeatureHorizontalListView.OnClickFeatureBannerListener, RankedServiceHorizontalListView$OnClickRankedService, Session.ResponseListener {
    
    public static final String TAG = HomeFragment.class.getName();

    /**
     * Outer scroll view; the logo click scrolls it back to the top, and posting to it in
     * onResponse defers the lazy section refill until after layout.
     */
    ScrollStateScrollView mRootScrollView;

    /**
     * Banner pager; the auto-scroll loop reads its current item and only advances it when the user
     * has not moved it in the meantime.
     */
    CustomViewPager mViewPager;
    PagerIndicator mPagerIndicator;
    
    ContentHeaderView mFavoriteTitleView;
    HorizontalScrollView mFavoriteScrollView;
    GridView mFavoriteGridView;
    
    ContentHeaderView mFeatureTitleView;
    FeatureHorizontalListView mFeatureListView;
    
    ContentHeaderView mLatestTitleView;
    CpItemHorizontalListView mLatestItemListView;

    ContentHeaderView mServiceRankingTitleView;
    RankedServiceHorizontalListView mServiceRankingItemListView;
    
    ContentHeaderView mPopularKeywordTitleView;
    //タグクラウド
    TagCloudLayout mPopularKeywordCloud;

    ContentHeaderView mPaidRankingTitleView;
    CpItemHorizontalListView mPaidRankingItemListView;

    RecommendationListView mRecommendationListView;

    ImageView mHeaderGradationView;
    ProgressBar mProgressBar;

    /**
     * Cleared and refilled by setResult; onResume replaces it with a new adapter when a
     * notification update is pending.
     */
    private HomeShortcutViewPagerAdapter mPagerAdapter;
    MemberFavoriteServiceListAdapter mFavoriteAdapter;
    
    /**
     * True between onResume and onPause; every pending auto-scroll runnable checks it before
     * moving a page, so the loop dies out once it is false.
     */
    boolean mIsActive;
    /**
     * Last alpha applied to the header gradation view, from 0 to 1; kept in a field so it is
     * applied at inflation and lets onScrollChanged skip updates once it has reached 1.
     */
    private float mHeaderGradientAlpha = 0.0f;
    
    /**
     * A float, so the divisions in onScrollChanged are floating point; the result is scaled back
     * to the 0..1 range.
     */
    private static final float MAX_ALPHA_VALUE = 255;
    
    /**
     * Milliseconds between automatic banner moves; the first move after onResume waits twice this,
     * 8000 ms.
     */
    private static final int AUTO_SCROLL_INTERVAL = 4000;
    /**
     * Root view inflated once and returned again on later onCreateView calls, so the filled
     * sections survive re-creation of the fragment's view.
     */
    private View mInflateView;
    
    /**
     * Bound to the main looper, so the delayed banner moves run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Limit on re-sending the top request when applying a result throws NullPointerException;
     * mRequestRepeatCount counts over the fragment's whole lifetime and is not reset in this
     * class.
     */
    private static final int REQUEST_REPEAT_MAX_COUNT = 3;

    /**
     * Created once in onCreate; onResponse identifies top results by comparing against it, and
     * while it is requesting the banner loop stops rescheduling itself.
     */
    Session mFortuneTopSession;
    /**
     * The result currently shown; null until the cache or a response supplies one, and the touch
     * and "more" handlers do nothing while it is null.
     */
    FortuneTopResult mFortuneTopResult;
    /**
     * Chained after the top response only when the favorites list is empty and the star item has
     * not been auto-registered yet.
     */
    private Session    mProfileSession;
    /**
     * Created anew each time in onResponse or onActivityResult; its response sets the alarm hour.
     */
    private Session     mStarSession;

    /**
     * The result read from preferences at first inflation; setResult compares its banners with new
     * ones to decide whether to rebuild the pager, and this class does not update it afterwards.
     */
    private FortuneTopResult mCachedFortuneTopResult;
    
    /**
     * お気に入り
     */
    private static final String STAR_SERVICE_CODE = "star";
    
    BootActivity mActivity;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be a BootActivity, otherwise this cast throws ClassCastException at attach
        // time.
        mActivity = (BootActivity) activity;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pager adapter starts empty and setResult fills it; both adapters exist before any
        // view, so onResume can safely query mFavoriteAdapter.
        mPagerAdapter = new HomeShortcutViewPagerAdapter(getChildFragmentManager(), new ArrayList<LFBanner>());
        mFavoriteAdapter = new MemberFavoriteServiceListAdapter(mActivity, R.layout.gridview_item_feature_banner, "top_daily_fortune");
        mFavoriteAdapter.setTrackingName(GA.screenName(HomeFragment.this));
        
        // The top session is given the activity and theme here; onCreateView turns its loading
        // dialog off when a cached result is already on screen.
        mFortuneTopSession = FortuneClient.fortuneTop();
        mFortuneTopSession.setActivity((FragmentActivity) mActivity);
        mFortuneTopSession.setThemeType(mActivity, TitleBarActivity.ThemeType.AF);
        
        mProfileSession = FortuneClient.memberProfile();
        // Routes the profile response into onResponse, which tells sessions apart by identity.
        mProfileSession.setResponseListener(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view was inflated before, so only the view fields are re-bound; sections, adapters
        // and listeners are kept as they were.
        if (mInflateView != null) {
            ButterKnife.inject(this, mInflateView);
        } else {
            mInflateView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.inject(this, mInflateView);
            // Reapplies the stored gradient alpha so the header matches the last scroll state.
            ViewUtils.setViewAlpha(mHeaderGradationView, mHeaderGradientAlpha);
            
            // Height is derived from the screen width; see calculateViewPagerHeight.
            mViewPager.getLayoutParams().height = calculateViewPagerHeight();
            mViewPager.setOnPageChangeListener(mPagerIndicator);
            mViewPager.setAdapter(mPagerAdapter);
            mPagerIndicator.initialize(R.drawable.indicator_dot, ViewUtils.dpToPx(9), ViewUtils.dpToPx(9), ViewUtils.dpToPx(6));
            mPagerIndicator.setPageCount(mPagerAdapter.getRealCount());
            
            // Formats today's date for the favorites header title.
            String date = DateUtils.formatNow("M\u6708d\u65e5");
            mFavoriteTitleView.setTitle(getString(R.string.today_fortune, date));
            
            mFavoriteGridView.setAdapter(mFavoriteAdapter);
            mLatestItemListView.setOnClickLatestItemListener(this);
            mPaidRankingItemListView.setOnClickLatestItemListener(this);
            mServiceRankingItemListView.setOnClickRankedServiceListener(this);
            mFeatureListView.setOnClickFeatureBannerListener(this);
            mFavoriteScrollView.setOnTouchListener(this);
            // The scroll listener is attached to the view_controller view looked up here, not to
            // mRootScrollView.
            ScrollStateScrollView scrollView = mInflateView.findViewById(R.id.view_controller);
            scrollView.setOnScrollChangedListener(this);

            // Loads the favorite cache before any result is drawn, so the favorites row can use
            // it.
            FavoriteServiceResultCache.getInstance().load();
            
            // Both fields point at the same cached object, which setResult later compares against
            // the fresh banners.
            mFortuneTopResult = mCachedFortuneTopResult = PreferenceUtils.getFortuneTopResult();
            
            if(mFortuneTopResult != null) {
                // With cached content already shown, the blocking dialog is replaced by the inline
                // progress bar, which onResponse hides.
                mFortuneTopSession.disableLoadingDialog();
                mProgressBar.setVisibility(View.VISIBLE);
                setResult(mFortuneTopResult);
            }
            
            // Always requests fresh data, whether or not a cached result was drawn.
            reloadContentView();
        }

        return mInflateView;
    }
    
    /**
     * Success arrives in onResponse through this; on error the inline progress bar is hidden and
     * CompleteHomeLoadingEvent is posted so waiting listeners can continue, and the screen keeps
     * whatever it already shows.
     */
    public void reloadContentView() {
        mFortuneTopSession.request(this, new Session.ErrorResponseListener() {
            @Override
            public void onError(Session session, LFApiStatus status, VolleyError error) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                BusHolder.post(new CompleteHomeLoadingEvent());
            }
        });
    }

    //ユーザーからのボタンクリック等のアクションがあった時に呼ばれる
    
    public void onClickFreeTitle(View v){
        // Favorites header click, bound by the view injector; opens the full favorites list
        // modally.
        EasyTrackerUtils.sendEvent( "top",
                                    "click",
                                    "daily_fortune_more" );
        GA.trackEvent(this, Category.TOP_FAVORITE_MORE, Action.TAP);
        
        Intent intent = new Intent(mActivity, MemberFavoriteServiceListActivity.class);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }
    
    
    /* 便利なサービス(機能) */

    public void onClickFeatureTitle(View v) {

        EasyTrackerUtils.sendEvent( "top",
                                    "click",
                                    "feature_banner_more" );
        
        GA.trackEvent(this, Category.FEATURE_BANNER_MORE, Action.TAP);
        // Hides the header's new badge, which showNewBadgeOnFeature turns on.
        mFeatureTitleView.hideNewIcon();
        Intent intent = new Intent(mActivity, FeatureActivity.class);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }
    
    @Override
    public void onClickFeatureBanner(LFBanner banner) {
        
        String url = banner.getNextUrl();
        EasyTrackerUtils.sendEvent( "top_feature_banner",
                "click",
                url);
        GA.trackEventWithLabel(this, Category.FEATURE_BANNER, Action.TAP, url);
        
        // RouteManager turns the banner's next URL into an intent, which is started modally.
        Intent intent = RouteManager.resolveIntent(mActivity, url);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }

    
    /* 最新作品 */

    public void onClickLatestTitle(View v){
        
        EasyTrackerUtils.sendEvent( "top",
                                    "click",
                                    "latest_menu_more" );

        GA.trackEvent(this, Category.LATEST_MENU_MORE, Action.TAP);
        mLatestTitleView.hideNewIcon();
        // Before any result exists the click is only tracked and nothing opens.
        if(mFortuneTopResult != null){
            mActivity.startActivityForResult(mFortuneTopResult.latest_item.detail_url, LFIntent.TransitionType.SLIDE);
        }
    }

    /**
     * Shared by the latest list and the paid ranking list, both of which register this fragment,
     * so clicks from either are tracked under the latest-menu category.
     */
    @Override
    public void onClickCpItem(LFCpItemMinimum item) {

        EasyTrackerUtils.sendEvent( "top_latest_menu",
                                    "click",
                                    item.detail_url);

        GA.trackEventWithLabel(this, Category.LATEST_MENU, Action.TAP, item.detail_url);
        
        Intent intent = RouteManager.resolveIntent(mActivity, item.detail_url);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }


    /* 有料ランキング */
    
    public void onClickPaidRankingTitle(View v){

        EasyTrackerUtils.sendEvent( "top",
                "click",
                "ranking_menu_more" );

        GA.trackEvent(this, Category.PAID_ITEM_RANKING_MORE, Action.TAP);

        // Opens the paid ranking detail URL with a slide transition, only once a result exists.
        if(mFortuneTopResult != null){
            mActivity.startActivityForResult(mFortuneTopResult.paid_item_ranking.detail_url, LFIntent.TransitionType.SLIDE);
        }
    }

    
    /* サービスランキング */

    public void onClickRankingTitle(View v){
        EasyTrackerUtils.sendEvent( "top",
                                    "click",
                                    "service_ranking_more" );

        GA.trackEvent(this, Category.SERVICE_RANKING_MORE, Action.TAP);

        Intent intent = new Intent(mActivity, CpRankingActivity.class);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }
    
    @Override
    public void onClickRankedService(LFCpRankedService rankedService) {
        
        EasyTrackerUtils.sendEvent( "top_service_ranking",
                                    "click",
                                    rankedService.detail_url );

        GA.trackEventWithLabel(this, Category.SERVICE_RANKING, Action.TAP, rankedService.detail_url);
        
        Intent intent = RouteManager.resolveIntent(mActivity, rankedService.detail_url);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }


    @Override
    public void onResume() {
        super.onResume();

        mIsActive = true;
        if (mPagerAdapter != null) {
            // Restarts the auto-scroll loop; the first move waits 8000 ms.
            autoMoveBannerPage(AUTO_SCROLL_INTERVAL * 2);
        }

        /**
         * ユーザー情報更新を確認する
         */
        final UserInfoUpdateChecker checker = UserInfoUpdateChecker.getInstance();

        // A pending notification update rebuilds the banner adapter from the current result and
        // keeps the page the user was on.
        if (mFortuneTopResult != null && checker.isNotificationPending()) {
            final int currentPosition = mViewPager.getCurrentItem();

            mPagerAdapter = new HomeShortcutViewPagerAdapter(getChildFragmentManager(), mFortuneTopResult.banners);
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setCurrentItem(currentPosition);
            
            checker.clearNotificationPending();
        }
        
        if (mFortuneTopResult != null && checker.isBasicInfoPending()) {
            // Re-fetches the favorites and redraws the row; the pending flag is cleared only when
            // this request succeeds.
            FortuneClient.favoriteServiceList().request(new Session.ResponseListener() {
                @Override
                public void onResponse(Session session, Response response) {
                    checker.clearBasicInfoPending();
                    mFortuneTopResult.favorite_service_items = response.getResult(MemberFavoriteServiceListResult.class).items;
                    FavoriteServiceResultCache.getInstance().resetIfExpired();
                    setFavoriteResult(mFortuneTopResult.favorite_service_items);
                }
            }); 
        }

        if (mFortuneTopResult != null && checker.isFullSyncPending()) {
            // Fetches up to five buyable menus and rebuilds the recommendation area with them;
            // this method does not clear the full-sync flag.
            PageableSession s = FortuneClient.cpItemBuyableMenusList();
            s.setPageSize(5);
            s.request(new Session.ResponseListener() {
                @Override
                public void onResponse(Session session, Response response) {
                    CpItemBuyableMenuListResult result = response.getResult(CpItemBuyableMenuListResult.class);
                    buildRecommendationUnitArea(mFortuneTopResult.recommendations, result.buyable_menu);
                }
            });
        }


        // The badge is shown only when a favorite check is due and the row actually holds items.
        if (LFApplication.getInstance().isFavoriteCheckNeeded() && mFavoriteAdapter != null && mFavoriteAdapter.getCount() > 0) {
            mFavoriteTitleView.showNewIcon();
        } else {
            mFavoriteTitleView.hideNewIcon();
        }
        
    }

    /**
     * Schedules one banner move after delayMillis; each run schedules the next at
     * AUTO_SCROLL_INTERVAL, forming a loop that ends when mIsActive turns false or the view is
     * gone.
     */
    final void autoMoveBannerPage(final int delayMillis) {
        if (mIsActive && mViewPager != null) {
            // The page at scheduling time; the move happens only if the pager is still on it, so a
            // manual swipe in between skips one step.
            final int page = mViewPager.getCurrentItem();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mIsActive && mViewPager != null) {
                        // While the top request is in flight nothing is rescheduled, so the loop
                        // stops until the next onResume restarts it.
                        if (!mFortuneTopSession.isRequesting()) {
                            int currentPage = mViewPager.getCurrentItem();
                            if (page == currentPage) {
                                // Does not move the pager while a finger is on it, but still
                                // reschedules.
                                if(!mViewPager.isTouching()){
                                    mViewPager.setCurrentItem(page + 1, true, 3.5);
                                }
                            }
                            autoMoveBannerPage(AUTO_SCROLL_INTERVAL);
                        }
                    }
                }
            }, delayMillis);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-scroll loop at its next check.
        mIsActive = false;
        
        // Records today's date as the favorite check time and persists the favorite cache.
        LFApplication.getInstance().putStringPref("FavoriteServiceCheckTime", DateUtils.formatNow("yyyy-MM-dd"));
        FavoriteServiceResultCache.getInstance().save();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields; mInflateView itself is kept and re-bound on the next
        // onCreateView.
        ButterKnife.reset(this);
    }
    
    /**
     * Fades the header in over its own height. With a 200 px header and top 50, rest is 150 and
     * alpha = (-(255/200)*150 + 255)/255 = 0.25, which is top/height. At top 0 alpha is 0.
     */
    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        float alpha = 1;
        
        float rest = mHeaderGradationView.getHeight() - top;
        if (top == 0) {
            alpha = 0;
        } else if (rest > 0) {
            alpha = (-(MAX_ALPHA_VALUE / mHeaderGradationView.getHeight()) * rest + MAX_ALPHA_VALUE) / MAX_ALPHA_VALUE;
        } else if (!(mHeaderGradientAlpha < 1)) {
            alpha = -1;
        }
        if (alpha >= 0) {
            mHeaderGradientAlpha = alpha;
            ViewUtils.setViewAlpha(mHeaderGradationView, alpha);
        }
        
        // Runs the lazy fill on every scroll, so lower sections load as their titles come into
        // view.
        if (mFortuneTopResult != null) {
            setRestResult(mFortuneTopResult);
        }
    }
    
    // お気に入り行のスクロールのための変数
    private boolean mWhileTouchToFavoriteGrid = false;
    private long mTimeMillisOnFavoriteTouch;
    int mScrollPositionOnFavoriteTouch;
    
    /**
     * Snaps the favorites row to whole item pages after a swipe. With a 900 px grid and 3 items a
     * page is 300 px; a slow release at scrollX 420 gives page 1 and remainder 120, which is at
     * most 150, so it returns to 300; a release at 460 goes on to 600.
     */
    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        
        if (mFortuneTopResult == null) {
            return false;
        }
        // With zero or one favorite there is nothing to page through, so no snapping happens.
        if (mFortuneTopResult.favorite_service_items.size() <= 1) {
            // この時、スクロールしない
            return false;
        }
        
        // The swipe start is recorded on the first move event, using the time and horizontal
        // offset.
        if (!mWhileTouchToFavoriteGrid && event.getAction() == MotionEvent.ACTION_MOVE) {
            // スワイプし始めたとき：開始時刻、ピクセルを保存
            mWhileTouchToFavoriteGrid = true;
            mTimeMillisOnFavoriteTouch = System.currentTimeMillis();
            mScrollPositionOnFavoriteTouch = mFavoriteScrollView.getScrollX();
        }
        
        if (mWhileTouchToFavoriteGrid && event.getAction() == MotionEvent.ACTION_UP) {
            // スワイプが終わったとき
            if (mFortuneTopResult == null) {
                return false;
            }
            
            final long elapsedMillis = System.currentTimeMillis() - mTimeMillisOnFavoriteTouch; //経過時間
            
            final int scrollX = mFavoriteScrollView.getScrollX();
            // Each grid column is one page, so the page width is the grid width divided by the
            // item count.
            final int pageWidth = mFavoriteGridView.getWidth() / mFortuneTopResult.favorite_service_items.size(); // ページ幅
            if (pageWidth != 0) {
                final int page = scrollX / pageWidth;
                final int remainder = scrollX % pageWidth;
                // Posted so the snap runs after the scroll view has processed this UP event
                // itself.
                mFavoriteScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int targetX;
                        // A swipe under 150 ms follows its direction: forward goes to the next
                        // page, backward to the current page. Slower swipes round to the nearer
                        // page edge.
                        if (elapsedMillis < 150 && mScrollPositionOnFavoriteTouch < scrollX) {
                            // swipe + next
                            targetX = (page + 1) * pageWidth;
                        } else if (elapsedMillis < 150 && mScrollPositionOnFavoriteTouch > scrollX) {
                            // return
                            targetX = page * pageWidth;
                        } else if (remainder <= pageWidth / 2) {
                            // return
                            targetX = page * pageWidth;
                        } else {
                            // next
                            targetX = (page + 1) * pageWidth;
                        }
                        mFavoriteScrollView.smoothScrollTo(targetX, 0);
                    }
                });
            }
            mWhileTouchToFavoriteGrid = false;
        }
        
        // Always returns false, so the scroll view still handles every touch normally.
        return false;
    }

    /**
     * Multiplies before each division to limit integer truncation. For a 1080 px wide screen:
     * 1080*150*2/320 = 1012, then *134/150 = 904, plus 5 dp.
     */
    private int calculateViewPagerHeight() {
        return getResources().getDisplayMetrics().widthPixels * 150 * 2 / 320 * 134 / 150 + ViewUtils.dpToPx(5);
    }
    
    /**
     * Draws the upper sections: banners, favorites, feature banners and latest items. It clears
     * the paid ranking and keyword views so that setRestResult refills them.
     */
    private void setResult(FortuneTopResult result) {

        mPaidRankingItemListView.removeAllViews();
        mPopularKeywordCloud.removeAllViews();

        // Without a cached result the pager is always rebuilt; otherwise only when it is empty or
        // the banner count, image URL or next URL differ.
        boolean renewPagerAdapter = mCachedFortuneTopResult == null;

        if(!renewPagerAdapter) {
            if(mPagerAdapter.getRealCount() == 0 ||
               mCachedFortuneTopResult.banners.size() != result.banners.size())
            {
                renewPagerAdapter = true;
            } else {
                for(int i=0; i<result.banners.size(); i++) {
                    LFBanner newBanner = result.banners.get(i);
                    LFBanner oldBanner = mCachedFortuneTopResult.banners.get(i);

                    // どちらかで変更があった場合は更新
                    if(!TextUtils.equals(oldBanner.image.url, newBanner.image.url) ||
                       !TextUtils.equals(oldBanner.getNextUrl(), newBanner.getNextUrl())) {
                        renewPagerAdapter = true;
                        break;
                    }
                }
            }
        }

        // ViewPagerAdapterの指定
        if(renewPagerAdapter) {
            mPagerAdapter.clear();
            for(LFBanner b : result.banners){
                mPagerAdapter.add(b);
            }

            // Picks the middle index rounded down to a multiple of the real count so it maps to
            // banner 0; for example, with 100 pages and 3 banners, 50 - 50 % 3 = 48. The pager is
            // re-bound first and then set to that item.
            int posMiddle = mPagerAdapter.getCount() / 2;
            mPagerIndicator.setPageCount(mPagerAdapter.getRealCount());
            mViewPager.setAdapter(mPagerAdapter);
            if (mPagerAdapter.getRealCount() > 0) {
                mViewPager.setCurrentItem(posMiddle - posMiddle % mPagerAdapter.getRealCount(), false);
                mPagerIndicator.onPageSelected(mViewPager.getCurrentItem() % mPagerAdapter.getRealCount());
            }
        }

        setFavoriteResult(result.favorite_service_items);
        
        // Feature banners are padded by the header title's left offset so they line up with the
        // title.
        int actualWidth = mFeatureTitleView.findViewById(R.id.content_header_title).getLeft();
        int minimumPadding = actualWidth;
        mFeatureListView.setBanners(result.feature_banners, minimumPadding);

        // The timestamp is in seconds and is multiplied by 1000 for formatting; the new badge
        // appears only when it is later than the stored latest creation time, which is then
        // advanced.
        Integer lastCreationTimestamp = result.latest_item.last_creation_timestamp;
        if (lastCreationTimestamp != null) {
            mLatestTitleView.setTitle(
                    getString(R.string.latest_cp_item, DateUtils.formatMillis(((long) lastCreationTimestamp) * 1000, "M/d\u65e5")));
            LFApplication application = LFApplication.getInstance();
            if (application.getCpLatestItemCreationTime() < lastCreationTimestamp) {
                application.setCpLatestItemCreationTime(lastCreationTimestamp);
                mLatestTitleView.showNewIcon();
            }
        } else {
            mLatestTitleView.setTitle(getString(R.string.latest_cp_item_without_timestamp));
        }

        actualWidth = mLatestTitleView.findViewById(R.id.content_header_title).getLeft();
        mLatestItemListView.setItemList(result.latest_item.items, actualWidth);

        mRecommendationListView.setAnalyticsScreenName(GA.screenName(this));
    }

    public void showNewBadgeOnFeature(){
        mFeatureTitleView.showNewIcon();
    }

    /**
     * Runs posted on the grid so the header's measured layout is available. items must be
     * non-null. An empty list hides the row and uses a larger bottom padding on the header.
     */
    final void setFavoriteResult(final List<LFItemMinimum> items) {
        mFavoriteGridView.post(new Runnable() {
            @Override
            public void run() {
                final int length = items.size();
                if (length > 0) {
                    // New items are appended first, then oldCount items are removed from the
                    // front, leaving only the new list in order.
                    final int oldCount = mFavoriteAdapter.getCount();
                    for (LFItemMinimum item : items) {
                        mFavoriteAdapter.add(item);
                    }
                    for (int i = 0; i < oldCount; i++) {
                        mFavoriteAdapter.remove(mFavoriteAdapter.getItem(0));
                    }

                    mFavoriteGridView.setNumColumns(length);
                    
                    // A single item is as wide as the screen. Otherwise each column is as wide as
                    // the title's left offset; for example, an offset of 300 with 3 items gives a
                    // 900 px grid.
                    if (length == 1) {
                        //表示アイテムが一つの時は画面幅と等しくする
                        mFavoriteGridView.getLayoutParams().width = ViewUtils.getScreenWidth();
                    } else {
                        int actualWidth = mFavoriteTitleView.findViewById(R.id.content_header_title).getLeft();
                        mFavoriteGridView.getLayoutParams().width = actualWidth * length;
                        mFavoriteAdapter.notifyDataSetChanged();
                    }
                    
                    if (LFApplication.getInstance().isFavoriteCheckNeeded()) {
                        mFavoriteTitleView.showNewIcon();
                    }

                    mFavoriteTitleView.setPadding( ViewUtils.dpToPx(15),
                            ViewUtils.dpToPx(21),
                            ViewUtils.dpToPx(15),
                            ViewUtils.dpToPx(12));
                    mFavoriteScrollView.setVisibility(View.VISIBLE);
                } else {
                    mFavoriteTitleView.setPadding( ViewUtils.dpToPx(15),
                            ViewUtils.dpToPx(21),
                            ViewUtils.dpToPx(15),
                            ViewUtils.dpToPx(17) );

                    mFavoriteScrollView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills each lower section once, the first time its title or view is on screen; a section that
     * already has children is left alone. result must be non-null.
     */
    final void setRestResult(FortuneTopResult result) {
        // 画面内に入った項目だけを表示する
        int scrollPositionY = 0;
        int scrollViewHeight = 0;
        // scrollPositionY holds the screen height and scrollViewHeight holds a view's on-screen Y;
        // a section loads when that Y is not below the screen bottom.
        scrollPositionY = ViewUtils.getScreenHeight();
        scrollViewHeight = ViewUtils.getViewScreenY(mServiceRankingTitleView);
        if (mServiceRankingItemListView.isEmpty() && scrollPositionY >= scrollViewHeight) {
            mServiceRankingItemListView.setServiceRanking(result.daily_service_ranking.ranked_services);
        }

        scrollViewHeight = ViewUtils.getViewScreenY(mPaidRankingTitleView);
        if ((mPaidRankingItemListView.getChildCount() == 0) && scrollPositionY >= scrollViewHeight) {
            int actualWidth = mLatestTitleView.findViewById(R.id.content_header_title).getLeft();
            int minimumPadding = actualWidth;
            mPaidRankingItemListView.setItemList(result.paid_item_ranking.ranked_items, minimumPadding);
        }

        scrollViewHeight = ViewUtils.getViewScreenY(mPopularKeywordTitleView);
        if((mPopularKeywordCloud.getChildCount() == 0) && scrollPositionY >= scrollViewHeight) {
            // Adds one clickable, ellipsized TextView per featured keyword.
            for (int i = 0 ; i < result.featured_keywords.size() ; i++) {
                final String keyword = result.featured_keywords.get(i);
                // 3番目の引数はデフォルトスタイルの属性
                TextView tv = new TextView(mActivity, null, 2130771971);
                tv.setText(StringUtils.ellipsize(keyword, getResources().getInteger(R.integer.max_text_length)));
                mPopularKeywordCloud.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // キーワードクリックを計測
                        EasyTrackerUtils.sendEvent( "top_popular_keyword",
                                "click",
                                keyword);

                        GA.trackEventWithLabel(HomeFragment.this, Category.POPULAR_KEYWORD, Action.TAP, keyword);

                        //検索画面の選択
                        mActivity.changeTab(2);
                        // Runs the tab switch's pending transaction so the search fragment can be
                        // found by its tag right after.
                        getFragmentManager().executePendingTransactions();

                        //キーワードでの検索実施。
                        SearchFragment searchFragment =
                            (SearchFragment) getFragmentManager()
                                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.SearchFragment");
                        searchFragment.searchBy(keyword);
                    }
                });
            }
        }
        scrollViewHeight = ViewUtils.getViewScreenY(mRecommendationListView);
        if((mRecommendationListView.getChildCount() == 0) && scrollPositionY >= scrollViewHeight) {
            buildRecommendationUnitArea(result.recommendations, result.buyable_menu);
        }
    }
    
    /**
     * Handles three chained sessions in turn: the top result, then the member profile, then the
     * star favorite registration.
     */
    @Override
    public void onResponse(Session s, Response r) {
        if (s == mFortuneTopSession) {
            final FortuneTopResult result = r.getResult(FortuneTopResult.class);
            mFortuneTopResult = result;
            FavoriteServiceResultCache.getInstance().resetIfExpired();

            mProgressBar.setVisibility(View.GONE);

            try{
                setResult(result);
                // After layout, the lazy sections are cleared and refilled from the new result, so
                // their on-screen checks use current positions.
                mRootScrollView.post(new Runnable(){
                    @Override
                    public void run(){
                        mPaidRankingItemListView.removeAllViews();
                        mPopularKeywordCloud.removeAllViews();
                        mServiceRankingItemListView.clear();
                        mRecommendationListView.removeAllViews();
                        setRestResult(mFortuneTopResult);
                    }
                });
            } catch (NullPointerException ex) {
                if(mRequestRepeatCount < REQUEST_REPEAT_MAX_COUNT) {
                    mRequestRepeatCount++;
                    mFortuneTopSession.request(this);
                } else {
                    BusHolder.post(new CompleteHomeLoadingEvent());
                }
                return;
            }

            // レスポンスデータをキャッシュに保存
            PreferenceUtils.saveFortuneTopResult(mFortuneTopResult);

            // hasFavorite is true when the favorites list is empty.
            boolean hasFavorite = mFortuneTopResult.favorite_service_items.size() == 0 ? true : false;
            boolean autoRegisterForStarItem = PreferenceUtils.isAutoRegisterForStarItem();

            // お気に入りサービスがない場合、star を勝手にお気に入りに
            if (hasFavorite && !autoRegisterForStarItem) {
                // Chains the profile request only when there are no favorites and the star item
                // was never auto-registered; otherwise loading is reported as complete. The
                // auto-register flag is set either way, so this chain happens at most once.
                s.chain(new Session[] { mProfileSession });
            } else {
                BusHolder.post(new CompleteHomeLoadingEvent());
            }
            
            // もう設定しない
            PreferenceUtils.setAutoRegisterForStarItem(true);
            
        } else if (s == mProfileSession) {

            final MemberProfileResult profileResult = r.getResult(MemberProfileResult.class);
            // An empty birthday opens the birthday screen, or only sets a resume flag when a bonus
            // dialog is showing; a set birthday leads straight to registering the star favorite.
            if (TextUtils.isEmpty(profileResult.member.birthday)) {
                //生年月日未設定だがもし既にボーナスダイアログ表示していた場合はレジュームフラグをセット
                if(!mActivity.isShowBonusDialog()){
                    startBirthdayUpdateActivity();
                } else {
                    mActivity.setBirthdayResumeFlag();
                }
            } else {
                mStarSession = FortuneClient.addFavoriteService(STAR_SERVICE_CODE);
                mStarSession.setResponseListener(HomeFragment.this);
                s.chain(new Session[] { mStarSession });
            }

        } else if (s == mStarSession) {
            // The star favorite is registered, so a default alarm hour is stored.
            LFApplication.getInstance().setAlarmHour("8");
        }
    }
    
    /**
     * Matches the request from startBirthdayUpdateActivity with the check in onActivityResult.
     */
    private static final int REQUEST_CODE_ADDFAVORITE = 116;

    public void startBirthdayUpdateActivity() {
        startActivityForResult(new Intent(mActivity, BirthdayUpdateActivity.class), REQUEST_CODE_ADDFAVORITE); 
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful birthday entry registers the star favorite; its response reaches onResponse
        // and sets the alarm hour.
        if (requestCode == REQUEST_CODE_ADDFAVORITE && resultCode == Activity.RESULT_OK) {

            mStarSession = FortuneClient.addFavoriteService(STAR_SERVICE_CODE);
            mStarSession.request(HomeFragment.this);
        }
    }

    private int mRequestRepeatCount = 0;
    
    /**
     * Opens the favorite adapter's result URL with a slide transition and marks the intent as
     * coming from a favorite service; does nothing when there is no URL.
     */
    public void updateFavoriteServiceResults() {
        if(mFavoriteAdapter != null) {
            String url = mFavoriteAdapter.getResultUrl();
            if (url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.putExtra("is_from_favorite_service", true);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
            }
        }
    }

    public void onHomeLogoClick(View view){
        mRootScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Rebuilds the recommendation list: buyable menus come first, only when present and non-empty,
     * and are followed by the regular recommendations.
     */
    final void buildRecommendationUnitArea(List<LFRecommendation> recommendation, LFRecommendation buyableMenus) {
        if(mRecommendationListView != null){
            mRecommendationListView.removeAllViews();

            if(buyableMenus != null && !buyableMenus.contents.isEmpty()){
                mRecommendationListView.addRecommendationViews(Collections.singletonList(buyableMenus), Category.BUYABLE_MENU, Category.BUYABLE_MENU_MORE);
            }
            mRecommendationListView.appendRecommendations(recommendation, "top_recommendation");
        }
    }

}
