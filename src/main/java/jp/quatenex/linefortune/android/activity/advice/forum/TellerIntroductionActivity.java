/*
 * Shows one forum teller's service page. onCreate requests the entry list for the "service_code"
 * extra, and onResponse fills the header (name, advice count, rating, cover image, cp and post
 * buttons) and builds one pager tab per list type. mService stays null until that first response,
 * and the click handlers and the notification callback read it. Scroll callbacks from the entry
 * list fragments slide the cover container up or down by animating its top margin. Event bus
 * registration between onResume and onPause delivers the online-notification dialog's answer,
 * which may turn notifications on through another request.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment$ActionSheetState;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment$OnChangeActionSheetStateListener;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.squareup.otto.Subscribe;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.AdviceForumFragmentPagerAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.concern.RepeatedClickChecker;
import jp.quatenex.linefortune.android.constants.ForumListType;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.fragment.ServiceOnlineDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.AdviceTellerDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.EntryListBaseFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.TellerTopEntryListFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.model.LFListType;
import jp.quatenex.linefortune.android.model.result.ForumServiceEntryListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AnimationTabStripView;
import jp.quatenex.linefortune.android.view.loopviewpager.LoopViewPager;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

/**
 * The activity is its own listener for the cover animation, the entry-type action sheet, list
 * scrolling, tab changes and session responses, so all of these callbacks share the fields below.
 */
public class TellerIntroductionActivity extends BaseActivity
    implements Animation.AnimationListener, SelectEntryTypeFragment$OnChangeActionSheetStateListener, EntryListBaseFragment.OnAdviceForumScrollListener,
    AnimationTabStripView.OnTabChangeListener, ErrorResponseListener, ResponseListener {

    @InjectView(R.id.view_activity_title) ActivityTitleView mActivityTitleView;

    @InjectView(R.id.teller_detail_teller_image) ImageView mCoverImageView;
    @InjectView(R.id.teller_detail_view_pager) LoopViewPager mPager;
    @InjectView(R.id.teller_detail_tab) AnimationTabStripView mTabStripView;
    @InjectView(R.id.teller_detail_name) TextView mTellerNameView;
    @InjectView(R.id.teller_detail_counseling_num) TextView mAdviceCountView;
    @InjectView(R.id.teller_detail_evaluation_stars) RatingBar mReviewRatingBar;
    @InjectView(R.id.teller_detail_evaluation_num) TextView mReviewCountView;
    @InjectView(R.id.button_cp) ImageView mCpButton;
    @InjectView(R.id.teller_detail_container) ViewGroup mCoverRootView;
    @InjectView(R.id.button_post) Button mPostButton;
    @InjectView(R.id.cover_view) ViewGroup mCoverContainer;

    private AdviceForumFragmentPagerAdapter mAdapter;
    /**
     * Gates the introduction dialog so that taps the checker rejects open nothing.
     */
    private RepeatedClickChecker mClickChecker = new RepeatedClickChecker();

    /**
     * Set when a list reports a scroll past position 0 while the cover is shown, and acted on once
     * scrolling settles in onAdviceForumScrollStateChanged.
     */
    private boolean mIsDownScroll;
    /**
     * Flipped only in onAnimationEnd, so during an animation it still holds the state from before
     * the toggle.
     */
    private boolean mIsHideCoverImage;
    /**
     * True from toggleCover until onAnimationEnd. The scroll handlers start nothing while it is
     * set, so two margin animations never overlap.
     */
    private boolean mWhileAnimation;

    private String mServiceCode;
    /**
     * Assigned only in onResponse; every handler that reads it assumes the first response has
     * already arrived.
     */
    LFForumServiceDetail mService;
    /**
     * Created once in onCreate and reused by reloadContent, so a reload sends the same request
     * again.
     */
    private Session mTellerSession;

    @OnClick(R.id.button_counseling_detail)
    public void onIntroductionButtonClick(View v) {
        if (mClickChecker.isClickAllowed()) {
            GA.trackEvent(this, Category.TELLER_INTRODUCTION_BUTTON, Action.TAP);
            AdviceTellerDialogFragment dialog = AdviceTellerDialogFragment.newInstance(mService);
            FragmentUtils.showDialog(getSupportFragmentManager(), dialog);
        }
    }

    @OnClick(R.id.button_post)
    public void onPostButtonClick(View v) {
        // can_entry decides the path: open the entry-type action sheet, or show the
        // online-notification dialog with the current notice flag and receive label.
        if(mService.can_entry) {
            GA.trackEventWithLabel(this, Category.PURCHASE_BUTTON, Action.TAP, mServiceCode);
            SelectEntryTypeFragment f = SelectEntryTypeFragment.newInstance(mService.context_code);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container_select_entry_type, f);
            // With the back stack entry, Back removes the action sheet instead of finishing the
            // activity.
            ft.addToBackStack(null);
            ft.commit();
        } else {
            ServiceOnlineDialogFragment serviceOnLineDialogFragment = ServiceOnlineDialogFragment.newInstance(this, mService.is_onlinenotice, mService.receive_status_label);
            FragmentUtils.showDialog(getSupportFragmentManager(), serviceOnLineDialogFragment);
        }
    }

    @OnClick(R.id.button_cp)
    public void onCpButtonClick(View v) {
        GA.trackEvent(this, Category.CP_LINK, Action.TAP);
        // Only the first cp service's detail URL is opened; onResponse hides this button when
        // hasCp is false.
        startActivityForResult(mService.cp_services.get(0).detail_url, LFIntent.TransitionType.MODAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advice_forum_teller_top);
        ButterKnife.inject(this);
        mActivityTitleView.setLeftActivity(this);

        final Intent fromIntent = getIntent();
        // The service code drives both the request below and the analytics labels.
        mServiceCode = fromIntent.getStringExtra("service_code");

        this.mTellerSession = FortuneClient.getForumServiceEntryList(mServiceCode);
        this.mTellerSession.setActivity(this);
        this.mTellerSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
        this.mTellerSession.setErrorActivity(this);
        // The cast passes the activity typed as a ResponseListener, so the result arrives in
        // onResponse below.
        this.mTellerSession.request((Session.ResponseListener) this);
    }

    @Override
    public void reloadContent() {
        // A repeated response runs onResponse again, which rebuilds the header and builds a new
        // pager adapter.
        this.mTellerSession.request((Session.ResponseListener) this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        ForumServiceEntryListResult result = response.getResult(ForumServiceEntryListResult.class);
        mService = result.forum_service;

        mActivityTitleView.setTitle(mService.name);

        mTellerNameView.setText(mService.name);
        mAdviceCountView.setText(getString(R.string.teller_top_info_advice_count, mService.advice_count));
        // A rate of 0 or less means no rating is shown: both the stars and the review count are
        // hidden.
        if (mService.rate > 0f) {
            mReviewRatingBar.setRating(mService.rate);
            // For example, a review_count of 12 is shown as "(12)".
            mReviewCountView.setText(String.format("(%d)", mService.review_count));
        } else {
            mReviewRatingBar.setVisibility(View.GONE);
            mReviewCountView.setVisibility(View.GONE);
        }

        if (!mService.hasCp()) {
            mCpButton.setVisibility(View.GONE);
        }

        // The post button is only ever made visible here and never hidden again.
        if(mService.can_shortcut) {
            mPostButton.setVisibility(View.VISIBLE);
        }

        if (mService.top_image != null) {
            // Keeps the image's aspect ratio at full screen width. For example, a 750x500 image on
            // a 1080-pixel-wide screen gives scale 1.44 and a height of 720.
            float scale = (float) ViewUtils.getScreenWidth()/mService.top_image.width;
            mCoverImageView.getLayoutParams().height = (int) (mService.top_image.height*scale);
            // Volley may call onResponse at once with a cached bitmap or with null before the
            // network result. A null bitmap just leaves the view empty, and load errors are
            // ignored.
            LFApplication.getImageLoader().get(mService.top_image.url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    mCoverImageView.setImageBitmap(response.getBitmap());
                }

                @Override
                public void onErrorResponse(VolleyError error) {}
            });
        }

        // A new adapter is built on every response and replaces the pager's previous one.
        mAdapter = new AdviceForumFragmentPagerAdapter(getSupportFragmentManager());
        for (LFListType listType : result.list_types) {
            // The attention tab is found by comparing against the lowercased enum name. Only that
            // tab also gets this response's result and raw JSON.
            if(listType.list_type.equals(ForumListType.ATTENTION.name().toLowerCase())) {
                mAdapter.addTellerTop(mService.service_code, listType, result, response.getJson().toString());
            } else {
                mAdapter.addTellerTop(mService.service_code, listType);
            }
        }
        mPager.setAdapter(mAdapter);

        // The tab strip is bound after the adapter is set, and tab changes then reach
        // onPageSelected.
        mTabStripView.setViewPager(mPager);
        mTabStripView.setOnTabChangeListener(this);
    }

    @Override
    public void onError(Session session, LFApiStatus error, VolleyError volleyError) {
        FortuneUtils.showError(this, error, volleyError);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, mServiceCode);
        // Because the bus registration lasts only from resume to pause, dialog events are received
        // only while this screen is in the foreground.
        BusHolder.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onChangeActionSheetState(SelectEntryTypeFragment$ActionSheetState state) {
        // Only the PROCEED state stores anything; every other action sheet state is ignored.
        if (state == SelectEntryTypeFragment$ActionSheetState.PROCEED) {
            // ForumEntryContentを保存
            ForumEntryContentStore.getInstance();

            ForumEntryContent forumEntryContent = ForumEntryContentStore.loadOrCreate();
            // The stored entry content records the service code in its title field before it is
            // saved.
            forumEntryContent.title = mService.service_code;
            forumEntryContent.save();
        }
    }

    @Subscribe
    public void onServiceOnlineDialogReceive(AlertDialogEvent event) {
        // The fixed suffix makes these events report under the online-notification dialog's own
        // screen name.
        String screenName = GA.screenName(this) + "/オンライン通知ダイアログ";
        if(event.isPositive()) {
            GA.trackEventWithLabel(screenName, Category.ONLINE_NOTIFICATION_ON, Action.TAP, mServiceCode);
            Session session = FortuneClient.enableOnlineNotification(mServiceCode);
            session.setActivity(this);
            // On success the local is_onlinenotice flag is updated, so the next dialog opened from
            // the post button shows the new state; failures go to this activity's onError.
            session.request(new ResponseListener() {
                @Override
                public void onResponse(Session session, Response response) {
                    mService.is_onlinenotice = true;
                    Toast.makeText(TellerIntroductionActivity.this, R.string.service_notification_message_successful, Toast.LENGTH_SHORT).show();
                }
            }, this);
        } else {
            GA.trackEvent(screenName, Category.CANCEL, Action.TAP);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Releasing the flag here lets scroll events start the next toggle.
        mWhileAnimation = false;
        mIsHideCoverImage = !mIsHideCoverImage;

        // The layout params already hold the final margin, so the fill-after animation can be
        // cleared without the cover jumping back.
        mCoverContainer.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private void toggleCover(boolean needHide) {
        // Moves the top margin from its current value by the full height of the cover root. For
        // example, with a height of 400 and a margin of 0, hiding runs the margin from 0 to -400,
        // passing -200 at half time.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mCoverContainer.getLayoutParams();
        final int startMargin = layoutParams.topMargin;
        final int marginDelta = needHide ? -mCoverRootView.getHeight() : mCoverRootView.getHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                layoutParams.topMargin = startMargin + (int)(marginDelta*interpolatedTime);
                mCoverContainer.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(300);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(this);

        mCoverContainer.startAnimation(animation);
        // The flag is set right after the start, and scroll events ignore toggles until
        // onAnimationEnd clears it.
        mWhileAnimation = true;
    }

    @Override
    public void onAdviceForumScrolled(EntryListBaseFragment base, int lastItem, int curPos) {
        // Reset on every scroll callback, so only the latest scroll can request a hide.
        mIsDownScroll = false;
        if (!mWhileAnimation) {
            // When the cover is hidden and the grid is back at its top, the cover is shown again
            // right away, without waiting for scrolling to settle.
            if (mIsHideCoverImage && base.getGridView().getScrollPositionY() <= 0) {
                toggleCover(false);
            } else if (!mIsHideCoverImage && curPos > 0){
                mIsDownScroll = true;
            }
        }
    }

    @Override
    public void onAdviceForumScrollStateChanged(EntryListBaseFragment base, int newState) {
        // A fling counts as settled as well as idle, so the cover can start hiding while the list
        // is still flinging.
        boolean isIdle = (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            || (newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        if (isIdle && !mWhileAnimation) {
            if (!mIsHideCoverImage && mIsDownScroll) {
                toggleCover(true);
            } else if (mIsHideCoverImage && base.getGridView().getScrollPositionY() <= 0) {
                toggleCover(false);
                // Clearing the flag stops a stale downward scroll from hiding the cover again
                // right after it reappears.
                mIsDownScroll = false;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position, AnimationTabStripView.SwitchType type) {
        // The cast assumes every adapter page is a TellerTopEntryListFragment.
        TellerTopEntryListFragment fragment = (TellerTopEntryListFragment) mAdapter.getItem(position);
        // The selected page reloads its contents on every selection, not just the first.
        fragment.reloadByListSession();
        LFListType lfListType = fragment.getListType();

        if(lfListType != null) {
            // Any switch type other than SWIPE is tracked as a tap, using the list type's name as
            // the label.
            if (type == AnimationTabStripView.SwitchType.SWIPE) {
                GA.trackEventWithLabel(this, Category.SWITCH_CATEGORY, Action.SWIPE, lfListType.name);
            } else {
                // タップの場合
                GA.trackEventWithLabel(this, Category.SWITCH_CATEGORY, Action.TAP, lfListType.name);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
