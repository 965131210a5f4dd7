/*
 * Shows a member page with a coin total, profile icon and name, an unread forum count, a badge for
 * new notice board items, and menu rows that open other screens. A Session built in onCreate
 * fetches a MemberTopResult; onResponse fills the views from it and then asks AldaVan for the
 * notice board's new-item count, which returns in onResult. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView, while the inflated layout and the fetched result
 * outlive view recreation so a returning fragment need not refetch. onScrollChanged fades the
 * profile icon and moves the header between the scroll content and a fixed container as the page
 * scrolls.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import jp.quatenex.common.android.notice.AldaVan;
import jp.quatenex.common.android.notice.AldaVanCallback;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.model.NoticeCallbackResult;
import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.LikedForumEntryActivity;
import jp.quatenex.linefortune.android.activity.mypage.AboutAppActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinManageActivity;
import jp.quatenex.linefortune.android.activity.mypage.FollowListActivity;
import jp.quatenex.linefortune.android.activity.mypage.FriendHiddenListActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberPaidItemListActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationSettingActivity;
import jp.quatenex.linefortune.android.activity.mypage.ProfileEditActivity;
import jp.quatenex.linefortune.android.activity.mypage.TargetProfileManageActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.PushNotificationReceiveEvent;
import jp.quatenex.linefortune.android.model.result.MemberTopResult;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.RoundImageView;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class MyPageFragment extends Fragment implements AldaVanCallback<BoardNewCount>, ScrollStateScrollView.OnScrollChangedListener, Session.ResponseListener {

    public static final String TAG = "jp.quatenex.linefortune.android.fragment.menu.MyPageFragment";
    /**
     * Set in onAttach and read by onCreate, so the session setup depends on onAttach having run
     * first.
     */
    private BaseActivity mActivity;
    /**
     * Kept after onDestroyView so onCreateView returns the same layout instead of inflating again.
     */
    private View mInflateView;
    private Session mSession;
    /**
     * Null until the first onResponse; onActivityCreated only starts a request while it is still
     * null.
     */
    private MemberTopResult mMemberTopResult;

    /**
     * Bound by MyPageFragment$$ViewInjector and nulled by its reset, so these are null between
     * onDestroyView and the next onCreateView.
     */
    ScrollStateScrollView mRootView;
    TextView mCoinCountView;
    RoundImageView mUserIconView;
    TextView mUserNameView;
    ViewGroup mUserIconContainer;
    ImageView mNoticeNewIconView;
    TextView mForumNotificationCountView;
    ViewGroup mScrollRootView;
    ViewGroup mHeaderContainer;
    ViewGroup mAttachContainer;

    /**
     * Null unless the host activity implements the interface; onResult checks it before calling.
     */
    private MyPageFragment$OnAllNotificationReadListener mAllNotificationReadListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mMemberTopResult == null) {
            // A load already in progress is cancelled before the fresh request is issued.
            if (mSession.isLoading()) {
                mSession.cancel();
            }
            mSession.request(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be a BaseActivity; any other activity makes this cast throw.
        mActivity = (BaseActivity) activity;
        // The listener is optional; a host without it simply gets no all-read callback.
        if (activity instanceof MyPageFragment$OnAllNotificationReadListener) {
            mAllNotificationReadListener = (MyPageFragment$OnAllNotificationReadListener) activity;
        }
    }

    /**
     * Maps the clicked view's id to the activity to open, recording events first for some rows;
     * the user info, icon and name ids all open ProfileEditActivity. An id with no case leaves the
     * class null, so nothing is started.
     */
    public void onClickMenu(View v) {
        Class<?> nextActivityClass = null;
        switch (v.getId()) {
            case R.id.mypage_forum_notice: // 通知
                nextActivityClass = NotificationListActivity.class;
                break;
            case R.id.mypage_forum_my_page:
                GA.trackEvent(this, Category.MY_TELLER_LIST, Action.TAP);
                nextActivityClass = FollowListActivity.class;
                break;
            case R.id.mypage_my_liked: // いいねフォーラム
                nextActivityClass = LikedForumEntryActivity.class;
                break;
            case R.id.mypage_user_info: // ユーザー情報
                GA.trackEvent(this, Category.PROFILE_LINK, Action.TAP);
                nextActivityClass = ProfileEditActivity.class;
                break;
            case R.id.mypage_user_icon: // ユーザーアイコン
                GA.trackEvent(this, Category.PROFILE_ICON, Action.TAP);
                nextActivityClass = ProfileEditActivity.class;
                break;
            case R.id.mypage_user_name: // ユーザーネーム
                nextActivityClass = ProfileEditActivity.class;
                break;
            case R.id.mypage_favorite_delivery:
                GA.trackEvent(this, Category.FAVORITE_DELIVERY_LIST, Action.TAP);
                EasyTrackerUtils.sendEvent("mypage", "click", "favorite_service");
                nextActivityClass = MemberFavoriteServiceConfigActivity.class;
                break;
            case R.id.mypage_paid_item:
                EasyTrackerUtils.sendEvent("mypage", "click", "paid_item");
                nextActivityClass = MemberPaidItemListActivity.class;
                break;
            case R.id.mypage_coin_manage: // コイン管理
                EasyTrackerUtils.sendEvent("mypage", "click", "coin_manager");
                nextActivityClass = CoinManageActivity.class;
                break;
            case R.id.mypage_friend_hide: // 非表示
                EasyTrackerUtils.sendEvent("mypage", "click", "friend_hidden");
                nextActivityClass = FriendHiddenListActivity.class;
                break;
            case R.id.mypage_target_profile_setting:
                nextActivityClass = TargetProfileManageActivity.class;
                break;
            case R.id.mypage_more_contents: // 詳しくはこちら
                EasyTrackerUtils.sendEvent("mypage", "click", "more");
                nextActivityClass = AboutAppActivity.class;
                break;
            case R.id.mypage_app_config:
                nextActivityClass = NotificationSettingActivity.class;
                break;
        }

        if (nextActivityClass != null) {
            Intent intent = new Intent(mActivity, nextActivityClass);

            // Started through the host BaseActivity rather than the fragment, passing
            // LFIntent.TransitionType.SLIDE.
            mActivity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment instance and reused by every later request and reload.
        mSession = FortuneClient.memberTop();
        mSession.setActivity(mActivity);
        mSession.setSilencer(ActivityElementsSilencer.create(mActivity));
        mSession.setTheme(mActivity, TitleBarActivity.ThemeType.HOME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On view recreation the kept layout is only re-bound; the scroll listener was set at
        // first inflation and stays on the same ScrollStateScrollView.
        if (mInflateView != null) {
            ButterKnife.inject(this, mInflateView);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mInflateView = inflater.inflate(R.layout.content_main_tab_mypage, container, false);
            ButterKnife.inject(this, mInflateView);

            mRootView.setOnScrollChangedListener(this);
        }
        return mInflateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields but keeps mInflateView for reuse by onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * Records the tap, has AldaVan show the notice board, then overrides the host's pending
     * transition with a slide-in animation.
     */
    public void onNoticeMenuClick(final View button) {
        EasyTrackerUtils.sendEvent("mypage", "click", "news");
        GA.trackScreen("\u304a\u77e5\u3089\u305b");
        final String type = "notice";
        AldaVan.showBoard(type);
        mActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.support_scale_small);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume, so push events reach this fragment only while it is
        // resumed.
        BusHolder.getBus().unregister(this);
    }

    /**
     * Only push events no earlier subscriber has marked handled trigger a session reload.
     */
    @Subscribe public void onPushNotificationReceive(PushNotificationReceiveEvent e) {
        if (!e.isHandled()) {
            mSession.reload();
        }
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        // Responses arriving while the fragment is not added are dropped without touching the
        // views.
        if (isAdded()) {
            mMemberTopResult = response.getResult(MemberTopResult.class);

            // A finished fetch clears the pending-settings flag, so onResume will not refetch
            // until it is set again.
            UserInfoUpdateChecker.getInstance().clearSettingsPending();
            mCoinCountView.setText(String.valueOf(mMemberTopResult.coin.total));

            // Loads the profile image asynchronously; MyPageFragment$1 applies the bitmap when it
            // arrives.
            LFApplication.getImageLoader().get(mMemberTopResult.member_profile.image_url, new MyPageFragment$1(this));

            // UnReadCount
            if (mMemberTopResult.unread_count > 0) {
                // A positive count is shown as a number; zero or less hides the badge with GONE so
                // it takes no space.
                mForumNotificationCountView.setText(String.valueOf(mMemberTopResult.unread_count));
                mForumNotificationCountView.setVisibility(View.VISIBLE);
            } else {
                mForumNotificationCountView.setVisibility(View.GONE);
            }

            // A null or empty nickname falls back to the user_info_no_nick string.
            if (TextUtils.isEmpty(mMemberTopResult.member_profile.nickname)) {
                mUserNameView.setText(R.string.user_info_no_nick);
            } else {
                mUserNameView.setText(mMemberTopResult.member_profile.nickname);
            }

            // get new item count
            final String type = "notice";
            // Asked only after the result is stored, so onResult can compare the new-item count
            // with unread_count.
            AldaVan.getBoardNewCount(type, this);
        }
    }

    /**
     * Callback for AldaVan.getBoardNewCount, reached from both onResponse and onResume.
     * isSuccessful is not consulted; only whether data is present matters.
     */
    @Override
    public void onResult(boolean isSuccessful, NoticeCallbackResult<BoardNewCount> result) {
        BoardNewCount newCountData = result.getData();
        // mNoticeNewIconView is null after the view is destroyed, so a late callback changes
        // nothing.
        if (newCountData != null && mNoticeNewIconView != null) {
            if (newCountData.getNewCount() == 0) {
                mNoticeNewIconView.setVisibility(View.GONE);
                // The all-read callback needs zero new board items and a fetched result with
                // unread_count zero; before the first response it cannot fire.
                if (mMemberTopResult != null && mMemberTopResult.unread_count == 0 && mAllNotificationReadListener != null) {
                    mAllNotificationReadListener.onAllNotificationRead();
                }
            } else {
                mNoticeNewIconView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override public void onResume() {
        super.onResume();
        BusHolder.getBus().register(this);
        // With settings pending the whole page is refetched, and onResponse then refreshes the
        // board count too; otherwise only the board count is asked for.
        if (UserInfoUpdateChecker.getInstance().isSettingsPending()) {
            mSession.request(this);
        } else {
            final String type = "notice";
            AldaVan.getBoardNewCount(type, this);
        }

    }

    /**
     * mOldY keeps the oldY from the previous onScrollChanged call; mRentalView is a placeholder
     * that takes the header's space in the scroll content while the header sits in
     * mAttachContainer.
     */
    private int mOldY;
    private View mRentalView;

    /**
     * The icon's alpha is the still-visible share of mUserIconContainer: with a 200px container
     * and y = 50, alphaPixels is 150, ratio 255/200 = 1.275, alpha 191.25 and the result 0.75. At
     * y = 0 it is 1, and once y reaches the container height it stays 0 and the header is pinned.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        float iconY = y;
        float userIconContainerHeight = mUserIconContainer.getHeight();
        float alphaPixels = userIconContainerHeight - iconY;
        float uiConainerAlpha = 0;
        if (y == 0) {
            uiConainerAlpha = 1;
        } else if (alphaPixels > 0) {
            final float ratio = 1f * 255 / mUserIconContainer.getHeight();
            final float alpha = alphaPixels * ratio;
            uiConainerAlpha = alpha / 255;
            // Back above the threshold: the header leaves the fixed container, the placeholder is
            // removed and the header is reinserted at index 1 of the scroll content.
            if (mHeaderContainer.getParent() == mAttachContainer) {
                mAttachContainer.removeView(mHeaderContainer);
                mScrollRootView.removeView(mRentalView);
                mScrollRootView.addView(mHeaderContainer, 1);
                mAttachContainer.setVisibility(View.GONE);
            }

            // Margin changes only run when oldY differs from the value stored at the previous
            // call.
            if (mOldY != oldY) {
                final LinearLayout.LayoutParams userNameViewLayoutParams = (LinearLayout.LayoutParams) mUserNameView.getLayoutParams();
                // Scrolling up grows the name's bottom margin by the distance scrolled, capped at
                // 30dp; for example margin 20px, cap 30px and a 15px scroll give 35, clamped to
                // 30.
                if (y < oldY) {
                    int bottom = ViewUtils.dpToPx(30);
                    if (userNameViewLayoutParams.bottomMargin < bottom) {
                        userNameViewLayoutParams.bottomMargin += oldY - y;
                        if (userNameViewLayoutParams.bottomMargin > bottom) {
                            userNameViewLayoutParams.bottomMargin = bottom;
                        }
                        mUserNameView.setLayoutParams(userNameViewLayoutParams);
                    }
                }
            }

        } else {
            // Past the threshold the header is pinned: a placeholder of the header's current
            // height goes in at index 0 first, so the scroll content keeps its length, and only
            // then does the header move into mAttachContainer. The placeholder is created once and
            // reused.
            if (mHeaderContainer.getParent() == mScrollRootView) {
                if (mRentalView == null) {
                    mRentalView = new View(mActivity);
                }
                mScrollRootView.addView(mRentalView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderContainer.getHeight()));
                mScrollRootView.removeView(mHeaderContainer);
                mAttachContainer.addView(mHeaderContainer);
                mAttachContainer.setVisibility(View.VISIBLE);
            }

            if (mOldY != oldY) {
                final LinearLayout.LayoutParams userNameViewLayoutParams = (LinearLayout.LayoutParams) mUserNameView.getLayoutParams();
                // This cast relies on mScrollRootView being a LinearLayout, which converts the
                // plain params given to addView into its own type.
                final LinearLayout.LayoutParams rentalViewLayoutParams = (LinearLayout.LayoutParams) mRentalView.getLayoutParams();
                // Scrolling down while pinned shrinks the margin toward a 16dp floor and shrinks
                // the placeholder by the same amount, so the content below does not shift; margin
                // 40px, floor 32px and a 10px scroll give 32, and the placeholder loses 8px.
                if (y > oldY) {
                    int bottom = ViewUtils.dpToPx(16);
                    if (userNameViewLayoutParams.bottomMargin > bottom) {
                        int before = userNameViewLayoutParams.bottomMargin;
                        userNameViewLayoutParams.bottomMargin -= y - oldY;
                        if (userNameViewLayoutParams.bottomMargin < bottom) {
                            userNameViewLayoutParams.bottomMargin = bottom;
                        }
                        rentalViewLayoutParams.height -= (before - userNameViewLayoutParams.bottomMargin);
                        mUserNameView.setLayoutParams(userNameViewLayoutParams);
                        mRentalView.setLayoutParams(rentalViewLayoutParams);
                    }
                }
            }

        }
        // Applied on every call, whichever branch ran, so the icon never keeps a stale alpha.
        mUserIconView.setAlpha(uiConainerAlpha);

        mOldY = oldY;
    }

    /**
     * Dims a pressed row to 0.6 alpha and restores full alpha on release or cancel. Returning
     * false leaves the event unconsumed, so the click listener on the same view still fires.
     */
    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.setViewAlpha(view, 0.6f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ViewUtils.setViewAlpha(view, 1);
        }
        return false;
    }

    /**
     * Starts a fresh member-data request whether or not a result is already cached, without the
     * in-progress check onActivityCreated makes.
     */
    public void reloadContentView() {
        mSession.request(this);
    }
}
