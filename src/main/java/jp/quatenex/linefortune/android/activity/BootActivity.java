/*
 * Runs the app's main screen: a FragmentTabHost with home, forum, search and my-page tabs, driven
 * by a custom tab menu view, plus the startup steps around it. onCreate sends users without a
 * token to login; otherwise it builds the tabs, picks the start tab from the intent or the saved
 * preference, and locks tab clicks. Clicks are unlocked in showTutorial, which runs on the home
 * loading event, or when the forum pager goes idle. showTutorial also leads into bonus dialogs and
 * notice checks. Each resume re-verifies the session and refreshes new-item badges at most every
 * few minutes, and dialog button events are routed through a chain of review and settings dialogs.
 */
package jp.quatenex.linefortune.android.activity;

import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment$OnProfileConfirmListener;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment$ActionSheetState;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment$OnChangeActionSheetStateListener;
import jp.quatenex.linefortune.android.fragment.menu.MyPageFragment$OnAllNotificationReadListener;
import jp.quatenex.linefortune.android.view.top.FortuneTabMenuView$OnTabClickListener;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.nhncorp.nelo2.android.NeloLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.quatenex.common.android.notice.AldaVan;
import jp.quatenex.common.android.notice.AldaVanCallback;
import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.model.NoticeCallbackResult;
import jp.quatenex.common.android.notice.model.NoticeOption;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationType;
import jp.quatenex.common.android.notice.notification.model.UnifiedNotices;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.BonusChecker;
import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.LineAdsConnection;
import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.NotificationRecommender;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.feature.WebItemContentActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationSettingActivity;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.adapter.LFItemClickListener;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.constants.PushNotification;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.event.BonusReceiveEvent;
import jp.quatenex.linefortune.android.event.CompleteHomeLoadingEvent;
import jp.quatenex.linefortune.android.event.NotificationRecommenderEvent;
import jp.quatenex.linefortune.android.event.PushNotificationReceiveEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment;
import jp.quatenex.linefortune.android.fragment.menu.AdviceForumTopFragment;
import jp.quatenex.linefortune.android.fragment.menu.HomeFragment;
import jp.quatenex.linefortune.android.fragment.menu.MyPageFragment;
import jp.quatenex.linefortune.android.fragment.menu.SearchFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFBonus;
import jp.quatenex.linefortune.android.model.LFTabWhatsNew;
import jp.quatenex.linefortune.android.model.result.FortuneWhatsNewResult;
import jp.quatenex.linefortune.android.model.result.MemberSettingsNotificationListResult;
import jp.quatenex.linefortune.android.service.push.GCMRegistrarUtil;
import jp.quatenex.linefortune.android.util.ContextUtil;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.top.FortuneTabMenuView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Acts as the listener for every child fragment, the tab menu, the notice board count and the
 * session verify request, so callbacks from all of them land in this one activity.
 */
public class BootActivity extends BaseActivity implements AldaVanCallback<BoardNewCount>,
    LFItemClickListener,
    ProfileConfirmFragment$OnProfileConfirmListener,
    SelectEntryTypeFragment$OnChangeActionSheetStateListener,
    AdviceForumTopFragment.OnPageChangeListener, MyPageFragment$OnAllNotificationReadListener,
    FortuneTabMenuView$OnTabClickListener, Session.ErrorResponseListener, Session.ResponseListener {

    /**
     * 6000 ms, so the tutorial overlay hides itself 6 seconds after it is shown unless tapped away
     * first.
     */
    private static final long TUTORIAL_GONE_TIMER_COUNT = 6000L;

    /**
     * 3 * 60 * 1000 = 180000 ms. onResume re-fetches the what's-new badges only when more than
     * this has passed since mLastUpdateTime.
     */
    private static final long NEW_BADGE_UPDATE_INTERVAL_TIME = 3 * 60 * 1000L;
    @InjectView(R.id.tab_menu)
    FortuneTabMenuView mTabMenuView;
    @InjectView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    /**
     * Pending bonuses from the launching intent or a BonusReceiveEvent; checkLanAndShowBonuses
     * shows them once and then clears the field.
     */
    private List<LFBonus> mBonuses;
    /**
     * The dialog references are kept so that onAlertClick can tell, with isFromDialog, which
     * dialog a button event came from.
     */
    private AlertDialogFragment mAppFinishDialog;
    private AlertDialogFragment mNotificationSettingsDialog;
    private AlertDialogFragment mReviewDialog1;
    private AlertDialogFragment mReviewDialog2;
    private AlertDialogFragment mReviewDialog3;
    private InputMethodManager mInputMethodManager;
    /**
     * Time in ms of the last badge refresh. It starts at 0, so the first onResume always
     * refreshes.
     */
    private long mLastUpdateTime;
    /**
     * These record that the forum or home tab has already locked tab clicks once. onTabClick locks
     * only on the first selection of each, and onCreate pre-sets the flag for the start tab.
     */
    private boolean mForumDisableCheckFlag;
    private boolean mHomeDisableCheckFlag;
    /**
     * Set by setBirthdayResumeFlag and consumed on the next onOkButtonClick.
     */
    private boolean mBirthdayResumeFlag = false;
    /**
     * Makes onWindowFocusChanged apply the launching intent's forum extras only on its first call.
     */
    private boolean mIsProcessUpdateForum;

    /**
     * These indexes match the order in which onCreate adds the tabs; changing that order changes
     * their meaning.
     */
    public static final int HOME_TAB_INDEX = 0;
    public static final int FORUM_TAB_INDEX = 1;
    public static final int SEARCH_TAB_INDEX = 2;
    public static final int MYPAGE_TAB_INDEX = 3;

    /**
     * Runs after the tutorial is dismissed, or right away when it was already seen. It shows and
     * drops any pending bonuses, then starts the notice checks. The board count result arrives in
     * onResult, which lights the my-page badge.
     */
    final void checkLanAndShowBonuses() {
        if (mBonuses != null) {
            showBonusDialogs(mBonuses);
            mBonuses = null;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing is_new_user extra counts as false.
            AldaVanConfig.setIsNewly(intent.getBooleanExtra("is_new_user", false));
        }
        AldaVan.getBoardNewCount("notice", this);

        // 推奨アップデート、メンテナンスを通知
        NoticeOption noticeOption = new NoticeOption();
        noticeOption.addShowingType(NotificationType.update);
        noticeOption.addShowingType(NotificationType.system);
        noticeOption.addShowingType(NotificationType.forceupdate);
        noticeOption.addShowingType(NotificationType.maintenance);
        AldaVan.showNotices(true, noticeOption, null);

        // Notification : お知らせの通知
        NoticeOption noticeOption2 = new NoticeOption();
        noticeOption2.addShowingType(NotificationType.page);
        // Each page notice in the result is opened in its own modal WebItemContentActivity and
        // then reported to AldaVan as read.
        AldaVan.getNotices(true, noticeOption2, new AldaVanCallback<UnifiedNotices>() {
            @Override
            public void onResult(boolean isSuccess, NoticeCallbackResult<UnifiedNotices> callbackResult) {
                if (!isSuccess) {
                    return;
                }
                for (NotificationData notificationData : callbackResult.getData().notifications.getNotifications()) {
                    Intent showNotificationIntent = new Intent(BootActivity.this, WebItemContentActivity.class);
                    showNotificationIntent.putExtra("url", notificationData.getContentUrl());
                    startActivityForResult(showNotificationIntent, LFIntent.TransitionType.MODAL);
                    AldaVan.onReadNotification(notificationData.getId());
                }
            }
        });
    }

    /**
     * Fetches the what's-new flags and lights the matching badges: top sets icon 1, forum sets
     * icon 2, and a positive unread_count sets icon 4. The feature flag marks a badge inside the
     * home fragment. Called from onResume (throttled) and on unhandled push events.
     */
    private void checkWhatsNew() {
        FortuneClient.fortuneWhatsNew().request(new Session.ResponseListener() {
            @Override
            public void onResponse(Session session, Response response) {
                FortuneWhatsNewResult result = response.getResult(FortuneWhatsNewResult.class);
                LFTabWhatsNew whatsNew = result.tab_whatsnew;
                if (whatsNew.isNewTop()) {
                    mTabMenuView.showNewIcon1();
                }
                if (whatsNew.isNewForum()) {
                    mTabMenuView.showNewIcon2();
                }
                if (whatsNew.isNewFeature()) {
                    // The lookup uses the class-name tag given to the home tab in onCreate; if
                    // that fragment does not exist yet, the feature badge is skipped.
                    HomeFragment fragment = (HomeFragment) getSupportFragmentManager()
                        .findFragmentByTag(HomeFragment.class.getName());
                    if (fragment != null) {
                        fragment.showNewBadgeOnFeature();
                    }
                }
                if (result.unread_count > 0) {
                    mTabMenuView.showNewIcon4();
                }
            }
        });
    }

    /**
     * Acts only when the intent targets the forum tab. The default of -1 makes any intent without
     * tab_index a no-op. A non-empty entry list type switches the forum's inner tab, and a
     * non-null context code opens its selection box.
     */
    final void updateForum(Intent intent) {
        if (intent.getIntExtra("tab_index", -1) == FORUM_TAB_INDEX) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Runs the pending transactions so that a tab switch just made with setCurrentTab has
            // attached the forum fragment before it is looked up.
            fragmentManager.executePendingTransactions();
            // This tag must match the tab spec string used for the forum tab in onCreate.
            AdviceForumTopFragment advice = (AdviceForumTopFragment) fragmentManager.findFragmentByTag("jp.quatenex.linefortune.android.fragment.AdviceForumTopFragment");
            String type = intent.getStringExtra("forum_entry_list_type");
            String code = intent.getStringExtra("context_code");
            if (!TextUtils.isEmpty(type)) {
                advice.updateTab(type);
            }
            if (code != null) {
                advice.showSelectionBox(code);
            }
        }
    }

    /**
     * Switches tabs from outside the activity; use the *_TAB_INDEX constants.
     */
    public void changeTab(int tabIndex) {
        mTabHost.setCurrentTab(tabIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a fragment starts an activity, the support FragmentActivity stores the fragment
        // index in the upper 16 bits of the request code. Masking with 0xFFFF keeps only the
        // request code, so both origins match. Here showTutorial is re-run with no event.
        if ((requestCode & 0xFFFF) == 116) {
            // Tutorial
            showTutorial(null);
        } else if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("is_best_point", false)
            && !PreferenceUtils.isReviewMessageShown()) {
            PreferenceUtils.setReviewMessageShown();
            mReviewDialog1 = AlertDialogFragment.newInstance(getString(R.string.review_dialog_1_title),
                                                             getString(R.string
                                                                           .review_dialog_1_message),
                                                             getString(R.string.dialog_answer_yes),
                                                             getString(R.string.dialog_answer_no));
            FragmentUtils.showDialog(getSupportFragmentManager(), mReviewDialog1);
        }
    }

    /**
     * Routes button events by dialog identity. For the first review dialog, yes leads to dialog 2
     * (store page) and no leads to dialog 3 (help page). A negative button on the finish dialog
     * matches no branch and does nothing.
     */
    @Subscribe
    public void onAlertClick(final AlertDialogEvent alertDialogEvent) {
        if (alertDialogEvent.isFromDialog(mAppFinishDialog) && alertDialogEvent.isPositive()) {
            finish();
        } else if (alertDialogEvent.isFromDialog(mNotificationSettingsDialog)) {
            if (alertDialogEvent.isPositive()) {
                // Both buttons send the same label string to GA; only the category tells yes from
                // close.
                GA.trackEvent("\u30d7\u30c3\u30b7\u30e5\u901a\u77e5\u8a2d\u5b9a\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b0",
                              Category.SETTING, Action.TAP);
                Intent notificationSettingIntent = new Intent(BootActivity.this, NotificationSettingActivity.class);
                startActivityForResult(notificationSettingIntent, LFIntent.TransitionType.MODAL);
            } else {
                GA.trackEvent("\u30d7\u30c3\u30b7\u30e5\u901a\u77e5\u8a2d\u5b9a\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b0",
                              Category.CLOSE, Action.TAP);
            }
        } else if (alertDialogEvent.isFromDialog(mReviewDialog1)) {
            if (alertDialogEvent.isPositive()) {
                GA.trackEvent("\u30ec\u30d3\u30e5\u30fc\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b01", Category.YES, Action.TAP);
                mReviewDialog2 =
                    AlertDialogFragment.newInstance(getString(R.string.review_dialog_2_title),
                                                    getString(R.string.review_dialog_2_message),
                                                    getString(R.string.dialog_answer_yes_2nd),
                                                    getString(R.string.dialog_answer_no_2nd));
                FragmentUtils.showDialog(getSupportFragmentManager(), mReviewDialog2);
            } else {
                GA.trackEvent("\u30ec\u30d3\u30e5\u30fc\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b01", Category.NO, Action.TAP);
                mReviewDialog3 =
                    AlertDialogFragment.newInstance(getString(R.string.review_dialog_3_title),
                                                    getString(R.string.review_dialog_3_message),
                                                    getString(R.string.dialog_answer_yes_3rd),
                                                    getString(R.string.dialog_answer_no_3rd));
                FragmentUtils.showDialog(getSupportFragmentManager(), mReviewDialog3);
            }
        } else if (alertDialogEvent.isFromDialog(mReviewDialog2)) {
            if (alertDialogEvent.isPositive()) {
                GA.trackEvent("\u30ec\u30d3\u30e5\u30fc\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b02", Category.DO_REVIEW, Action.TAP);
                // Opens the store URI from resources with a plain ACTION_VIEW intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_uri))));
            } else {
                GA.trackEvent("\u30ec\u30d3\u30e5\u30fc\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b02", Category.CLOSE, Action.TAP);
            }
        } else if (alertDialogEvent.isFromDialog(mReviewDialog3)) {
            if (alertDialogEvent.isPositive()) {
                GA.trackEvent("\u30ec\u30d3\u30e5\u30fc\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b03", Category.OPEN_HELP, Action.TAP);
                Intent intent = new Intent(BootActivity.this, WebViewActivity.class);
                intent.putExtra("load_url", "https://help.example/android/sp?lang=ja");
                startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
            } else {
                GA.trackEvent("\u30ec\u30d3\u30e5\u30fc\u4f9d\u983c\u30c0\u30a4\u30a2\u30ed\u30b03", Category.CLOSE, Action.TAP);
            }
        }
    }

    @Override
    public void onAllNotificationRead() {
        mTabMenuView.hideNewIcon4();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment") != null) {
            fragmentManager.popBackStack();
        } else {
            mAppFinishDialog = AlertDialogFragment.newInstance(null,
                                                               getString(
                                                                   R.string.app_finish_alert_text),
                                                               getString(R.string.app_finish_alert_yes),
                                                               getString(R.string.app_finish_alert_no));
            FragmentUtils.showDialog(fragmentManager, mAppFinishDialog);
        }
    }

    @Override
    public void onChangeActionSheetState(
        SelectEntryTypeFragment$ActionSheetState actionSheetState) {
        // The tab menu is hidden while the entry-type action sheet is open and shown again for any
        // other state.
        if (actionSheetState == SelectEntryTypeFragment$ActionSheetState.SHOW) {
            mTabMenuView.setVisibility(View.GONE);
        } else {
            mTabMenuView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a user token, the login screen opens and this activity finishes, so it does not
        // remain behind login.
        if (LFApplication.getInstance().getUserToken() == null) {
            Intent intent = new Intent(BootActivity.this, LoginActivity.class);
            startActivityForResult(intent, LFIntent.TransitionType.MODAL);
            finish();
        } else {
            setContentView(R.layout.activity_boot);
            ButterKnife.inject(this);
            // The log collector runs on the host of the server setting.
            NeloLog.init(getApplication(), Uri.parse(AppConfig.fortuneUrl).getHost(), AppConfig.fortuneUrl,
                      "4.4.0");

            // The ad connection is initialized only when READ_PHONE_STATE is already granted; no
            // permission request is made here.
            if (ContextUtil.checkPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager
                    .PERMISSION_GRANTED) {
                LineAdsConnection.initialize(this);
            }

            // プロフィールの移行処理
            LocalTargetProfileListManager.migrateLegacyList();

            // 通知おすすめのカウンター設定
            NotificationRecommender.register(this);
            FortuneClient.enqueueFriendUpdate().execute();
            mInputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // setup must come before addTab, and tab contents are placed in R.id.tabcontent.
            mTabHost.setup(this, getSupportFragmentManager(), R.id.tabcontent);
            // Each tab's tag is what findFragmentByTag uses elsewhere: class names for home,
            // search and my page, and a fixed string for the forum.
            mTabHost.addTab(mTabHost.newTabSpec(HomeFragment.class.getName())
                                .setIndicator("top"), HomeFragment.class, null);
            mTabHost.addTab(mTabHost.newTabSpec("jp.quatenex.linefortune.android.fragment.AdviceForumTopFragment").setIndicator("forum"),
                            AdviceForumTopFragment.class, null);
            mTabHost.addTab(mTabHost.newTabSpec(SearchFragment.class.getName()).setIndicator("search"), SearchFragment.class, null);
            mTabHost.addTab(mTabHost.newTabSpec(MyPageFragment.class.getName())
                                .setIndicator("my_page"), MyPageFragment.class, null);
            // タブのメニューとビューを接続
            mTabMenuView.setTabHost(mTabHost);
            mTabMenuView.setOnTabClickListener(this);

            Intent intent = getIntent();
            // Only a non-empty bonus list is kept; it is shown later, after the tutorial step.
            ArrayList<LFBonus> bonuses = (ArrayList<LFBonus>) intent.getSerializableExtra("bonuses");
            if ((bonuses != null) && (!bonuses.isEmpty())) {
                mBonuses = bonuses;
            }
            // An explicit tab_index in the intent wins. Otherwise the saved index is used, which
            // onTabClick only ever writes as home or forum.
            int tabIndex = intent.getIntExtra("tab_index", PreferenceUtils.getCurrentTabIndex());
            mTabHost.setCurrentTab(tabIndex);
            // Starting on home or forum locks tab clicks until the content is ready. Setting the
            // flag here stops onTabClick from locking again on the first click of that same tab.
            if (tabIndex == HOME_TAB_INDEX || tabIndex == FORUM_TAB_INDEX) {
                if (tabIndex == HOME_TAB_INDEX) {
                    mHomeDisableCheckFlag = true;
                } else {
                    mForumDisableCheckFlag = true;
                }
                mTabMenuView.disableTabClicks();
            }
        }
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        if (error != null
            && error.networkResponse != null
            && error.networkResponse.statusCode == 200
            && status != null
            && status.code == 401) {
            FortuneUtils.logout(this);
        }
    }

    @Override
    public void onLFItemClick(String code) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SearchFragment searchFragment = (SearchFragment) fragmentManager.findFragmentByTag(SearchFragment.class.getName());
        if (searchFragment != null) {
            EasyTrackerUtils.sendEvent("cp_search", "click", code + "," + searchFragment.getTrimmedSearchWord());
            EasyTrackerUtils.sendEvent("cp_search", "search", searchFragment.getTrimmedSearchWord());
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // The tab switch is posted to run after the current lifecycle callback. A negative or
        // missing tab_index keeps the current tab; the forum extras are then applied through
        // updateForum.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int tabIndex = intent.getIntExtra("tab_index", -1);
                if (tabIndex >= 0) {
                    mTabHost.setCurrentTab(tabIndex);
                }

                updateForum(intent);
            }
        });
    }

    @Override
    public void onOkButtonClick() {
        super.onOkButtonClick();
        // Opens the birthday update screen from the home fragment once per setBirthdayResumeFlag,
        // after the base OK handling; the flag is then cleared.
        if (mBirthdayResumeFlag) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            HomeFragment homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(
                HomeFragment.class.getName());
            homeFragment.startBirthdayUpdateActivity();
            mBirthdayResumeFlag = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Tab clicks stay disabled while the forum pager is dragging or settling. They are enabled
        // only here or in showTutorial, which also releases the lock set at start.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mTabMenuView.enableTabClicks();
        } else {
            mTabMenuView.disableTabClicks();
        }
    }

    /**
     * Left empty; only the scroll state is used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the bus call in onResume.
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onProfileConfirmed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        HomeFragment homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        homeFragment.updateFavoriteServiceResults();
    }

    @Subscribe
    public void onPushNotificationReceive(final PushNotificationReceiveEvent event) {
        // Only push events not already handled elsewhere refresh the badges, and this path skips
        // the three-minute throttle.
        if (!event.isHandled()) {
            checkWhatsNew();
        }
    }

    /**
     * ダイアログ表示
     */
    @Subscribe
    public void onReachMaxCount(NotificationRecommenderEvent reachMaxCountEvent) {
        // Shown when NotificationRecommender posts its event; the button choice is handled in
        // onAlertClick.
        mNotificationSettingsDialog = AlertDialogFragment.newInstance(null, getString(R.string.push_notification_settings_request),
                                                                      getString(R.string.setting),
                                                                      getString(R.string.cancel));
        FragmentUtils.showDialog(getSupportFragmentManager(), mNotificationSettingsDialog);
    }

    @Override
    public void onResponse(Session session, Response response) {
        MemberSettingsNotificationListResult result =
            response.getResult(MemberSettingsNotificationListResult.class);
        if (result.isDisabled(PushNotification.SYSTEM) && result
            .isDisabled(PushNotification.FORUM)) {
            // disable push notification system
            GCMRegistrarUtil.unregister(this);
        } else {
            // enable push notification system
            GCMRegistrarUtil.register(this);
        }
    }

    @Override
    public void onResult(boolean b, NoticeCallbackResult<BoardNewCount> result) {
        BoardNewCount boardNewCount = result.getData();
        // A null count or zero new posts leaves the badge as it is; this never hides it.
        if (boardNewCount != null && boardNewCount.getNewCount() > 0) {
            mTabMenuView.showNewIcon4();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusHolder.getBus().register(this);

        // Forced bonus checking is set on every resume.
        BonusChecker.getInstance().setForced(true);

        // The session is verified again on each resume, passing this activity, which implements
        // both the response and error listeners.
        Session session = FortuneClient.verifyLine();
        session.prepare();
        session.requestWithListeners(null, this);

        // タブの新しいアイコンの更新
        if (System.currentTimeMillis() - mLastUpdateTime > NEW_BADGE_UPDATE_INTERVAL_TIME) {
            checkWhatsNew();
            mLastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onTabClick(int tabIndex, int subTabIndex) {
        // 検索タブ特有の値をリセット
        if (tabIndex == SEARCH_TAB_INDEX && subTabIndex == 2) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            SearchFragment searchFragment = (SearchFragment) fragmentManager.findFragmentByTag(SearchFragment.class.getName());
            if (searchFragment != null) {
                searchFragment.reset();
            }
        }

        // キーボードを隠す
        if (tabIndex != SEARCH_TAB_INDEX) {
            // The keyboard is left up on the search tab, where a search word may be being typed.
            mInputMethodManager.hideSoftInputFromWindow(mTabMenuView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Only home and forum are saved, so onCreate restores one of them.
        if (tabIndex == HOME_TAB_INDEX || tabIndex == FORUM_TAB_INDEX) {
            PreferenceUtils.setCurrentTabIndex(tabIndex);
        }

        if (tabIndex == HOME_TAB_INDEX) {
            if (!mHomeDisableCheckFlag) {
                mHomeDisableCheckFlag = true;
                mTabMenuView.disableTabClicks();
            }
        }

        if (tabIndex == FORUM_TAB_INDEX) {
            if (!mForumDisableCheckFlag) {
                mForumDisableCheckFlag = true;
                mTabMenuView.disableTabClicks();
            }
        }

        // フォーラムトップ以外のタブがクリックされた場合は、フォーラムトップのタブをリロードする（フォーラムトップの場合は何もしない）
        if (tabIndex == FORUM_TAB_INDEX && subTabIndex != 1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The pending transactions are flushed so the forum fragment is attached before the
            // lookup.
            fragmentManager.executePendingTransactions();
            AdviceForumTopFragment adviceForumTopFragment =
                (AdviceForumTopFragment) fragmentManager
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.AdviceForumTopFragment");
            if (adviceForumTopFragment != null) {
                adviceForumTopFragment.reloadCurrentTab();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first call whether focus was gained or lost. By then the tab fragments
        // exist, so the launching intent's forum extras can be applied once.
        if (!mIsProcessUpdateForum) {
            Intent intent = getIntent();
            updateForum(intent);
            mIsProcessUpdateForum = true;
        }
    }

    @SuppressWarnings("unused") @Subscribe
    public void receiveBonus(BonusReceiveEvent event) {
        // Replaces any list not yet shown; it is displayed on the next checkLanAndShowBonuses
        // call.
        mBonuses = event.getBonuses();
    }

    @Override
    public void reloadContent() {
        FragmentManager manager = getSupportFragmentManager();
        String tag = mTabHost.getCurrentTabTag();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof HomeFragment) {
            HomeFragment homeFragment = ((HomeFragment) fragment);
            homeFragment.reloadContentView();
        } else if (fragment instanceof AdviceForumTopFragment) {
            AdviceForumTopFragment forumFragment = ((AdviceForumTopFragment) fragment);
            forumFragment.reloadContentView();
        } else if (fragment instanceof SearchFragment) {
            SearchFragment searchFragment = ((SearchFragment) fragment);
            searchFragment.reloadContentView();
        } else if (fragment instanceof MyPageFragment) {
            MyPageFragment myPageFragment = ((MyPageFragment) fragment);
            myPageFragment.reloadContentView();
        }
    }

    public void setBirthdayResumeFlag() {
        mBirthdayResumeFlag = true;
    }

    @Subscribe
    public void showTutorial(CompleteHomeLoadingEvent event) {
        // タブクリックを有効にする
        mTabMenuView.enableTabClicks();

        // チュートリアルが未だ表示されていない場合は表示
        if (!PreferenceUtils.isFavoriteServiceTutorialShown()) {
            // The tutorial is marked as shown before it appears, so it is never shown twice, even
            // if it is interrupted.
            PreferenceUtils.setFavoriteServiceTutorialShown(true);
            final View view = findViewById(R.id.linear_layout_tutorial);
            final View viewGray = findViewById(R.id.view_tutorial_gray_back_ground);

            view.setVisibility(View.VISIBLE);
            viewGray.setVisibility(View.VISIBLE);

            // Posted so that measured heights exist. For example, a wrapper top of 400 px, a
            // tutorial height of 300 px and dpToPx(10) = 30 give topMargin 130, placing the
            // tutorial's bottom 10 dp below the wrapper's top.
            view.post(new Runnable() {
                @Override
                public void run() {
                    View fastAccessWrapper = findViewById(R.id.fast_access_wrapper);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    params.topMargin = fastAccessWrapper.getTop() - view.getHeight() + ViewUtils.dpToPx(10.0F);
                    view.requestLayout();
                }
            });

            // A daemon timer thread cannot touch views, so it posts to a Handler created on the
            // main thread. The visibility check stops the timer and the tap handler from both
            // running checkLanAndShowBonuses.
            Timer timer = new Timer(true);
            final Handler handler = new Handler();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view.getVisibility() != View.GONE) {
                                view.setVisibility(View.GONE);
                                viewGray.setVisibility(View.GONE);
                                checkLanAndShowBonuses();
                            }
                        }
                    });
                }
            }, TUTORIAL_GONE_TIMER_COUNT);

            // Tapping the gray background dismisses the tutorial before the 6-second timer fires.
            viewGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.setVisibility(View.GONE);
                    viewGray.setVisibility(View.GONE);
                    checkLanAndShowBonuses();
                }
            });
        } else {
            // When the tutorial was already seen, this goes straight to the bonuses and notices.
            checkLanAndShowBonuses();
        }
    }
}
