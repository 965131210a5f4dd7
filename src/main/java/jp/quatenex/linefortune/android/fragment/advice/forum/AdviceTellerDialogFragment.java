/*
 * Builds and runs the dialog that shows one fortune teller's profile and reviews, from the service
 * object passed in through newInstance. onCreateDialog inflates the layout, binds the views, fills
 * them from mTeller, sets up layout listeners that size the scroll area and fold a long
 * description, and starts the first review page request. The first and later review pages come
 * back to onResponse, which appends rows and updates the "more" button from mReviewSession.
 * mTeller is shared state: the notice toggle updates is_onlinenotice after a successful response,
 * and onResume reads service_code for tracking. onAttach must run before onCreateDialog so that
 * mActivity is set for the sessions and the error display.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumService;
import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.model.LFForumServiceMethod;
import jp.quatenex.linefortune.android.model.LFForumServiceReview;
import jp.quatenex.linefortune.android.model.LFSimpleCategory;
import jp.quatenex.linefortune.android.model.result.ForumServiceReviewListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView;
import jp.quatenex.linefortune.android.view.OnlineScheduleView;
import jp.quatenex.linefortune.android.view.ScrollStateScrollView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class AdviceTellerDialogFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener, ScrollStateScrollView.OnScrollChangedListener, Session.ErrorResponseListener, Session.ResponseListener {
    private static final String TARGET_SERVICE_KEY = "target_service";

    /**
     * The service is stored as a Serializable argument so it survives fragment re-creation.
     * onCreateDialog casts it back to LFForumServiceDetail, so callers must pass an instance of
     * that subtype or the cast throws ClassCastException.
     */
    public static AdviceTellerDialogFragment newInstance(LFForumService service) {
        AdviceTellerDialogFragment fragment = new AdviceTellerDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(TARGET_SERVICE_KEY, service);
        fragment.setArguments(args);
        return fragment;
    }

    NetworkImageView mTellerIconView;
    TextView mTellerNameView;
    TextView mAdviceCountView;
    RatingBar mRatingBar;
    TextView mReviewCountView;
    TextView mReplyTimeLabelView;
    TextView mReplyTimeView;
    TextView mRepeatRankView;
    RadioGroup mRadioGroup;
    View mScrollDivider;
    ScrollStateScrollView mScrollView;
    View mWithoutScrollView;
    ViewGroup mTellerDetailContainer;
    ViewGroup mReviewForAdviceContainer;
    TextView mNoticeButtonLabelView;
    TextView mSpecialityView;
    TextView mDivineMethodView;
    TextView mPriceView;
    AnchorClickableTextView mDescriptionView;
    TextView mMoreLookButton;
    ImageView mMoreLookMaskView;
    TextView mReviewCountTabView;
    TextView mNoReviewTextView;
    ViewGroup mReviewContainer;
    ProgressBar mReviewMoreLookProgressBar;
    TextView mReviewMoreLookButton;
    OnlineScheduleView mOnlineScheduleView;

    private BaseActivity mActivity;

    private static final int FIRST_VIEW_LINE_COUNT = 3;
    private static final int LINE_HEIGHT = 17;
    /**
     * Loaded from the arguments in onCreateDialog and never reassigned. The notification toggle
     * updates is_onlinenotice in place, so the button label and later taps follow the latest
     * server result.
     */
    LFForumServiceDetail mTeller;
    /**
     * Full measured height of the description before folding, in pixels. It is set only when the
     * text is taller than the fold limit, and onMoreLookClick restores it.
     */
    int mSourceDescriptionViewHeight;
    private Toast mNotificationToast;

    /**
     * The review list session. The first page is requested in onCreateDialog, and
     * onReviewMoreLookClick advances it page by page, so onResponse can check it for a further
     * page.
     */
    private PageableSession mReviewSession;

    /**
     * Cancels the toast it showed before, so quick repeated toggles replace the message instead of
     * queuing several toasts one after another.
     */
    final void showNotificationToast(int stringId) {
        if (mNotificationToast != null) {
            mNotificationToast.cancel();
        }
        mNotificationToast = Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT);
        mNotificationToast.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mActivity stays null for any other host activity. That null then reaches the review
        // session, FortuneUtils.showError and the LayoutInflater in onResponse.
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio selection switches which of the two containers is visible, and logs a tab-switch
        // event with a fixed label for each tab. Ids other than these two are ignored.
        switch (checkedId) {
            case R.id.teller_detail:
                GA.trackEventWithLabel(this, Category.SWITCH_TAB, Action.TAP, "\u5360\u3044\u5e2b\u8a73\u7d30");
                mTellerDetailContainer.setVisibility(View.VISIBLE);
                mReviewForAdviceContainer.setVisibility(View.GONE);
                break;
            case R.id.review:
                GA.trackEventWithLabel(this, Category.SWITCH_TAB, Action.TAP, "\u30ec\u30d3\u30e5\u30fc");
                mTellerDetailContainer.setVisibility(View.VISIBLE);
                mTellerDetailContainer.setVisibility(View.GONE);
                mReviewForAdviceContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onCloseButtonClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title and a transparent window background, so the layout's own
        // root view draws the whole visible frame.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.dialog_fragment_advice_teller);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));

        // Views must be bound before any listener is set or any field is filled below, because
        // every view field is null until this call.
        ButterKnife.inject(this, dialog);
        mScrollView.setOnScrollChangedListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        // The single child of the scroll view, whose measured height decides further down whether
        // the scroll area needs to be capped.
        final View childView = mScrollView.getChildAt(0);

        // The argument is read on every dialog creation, so a re-created fragment rebuilds the
        // same content from its saved arguments.
        mTeller = (LFForumServiceDetail) getArguments().getSerializable(TARGET_SERVICE_KEY);

        // is_leave の占術は表示しない
        ArrayList<String> methodNameList = new ArrayList<String>();
        // Methods flagged is_leave are left out, so the methods line lists only the remaining
        // method names, joined in their original order.
        for (LFForumServiceMethod m : mTeller.methods) {
            if (!m.is_leave) {
                methodNameList.add(m.name);
            }
        }

        mTellerIconView.setImageUrl(mTeller.getThumbnailImageUrl(), LFApplication.getImageLoader());
        mTellerNameView.setText(mTeller.name);
        mAdviceCountView.setText(getString(R.string.advice_count_label, mTeller.advice_count));

        // キャンペーンなら対応時間非表示
        if (mTeller.is_campaign) {
            mReplyTimeView.setVisibility(View.GONE);
            mReplyTimeLabelView.setVisibility(View.GONE);
        } else {
            mReplyTimeView.setText(mTeller.formatReplyTime(getActivity()));
        }

        // A repeat_rank of -1 means there is no rank, and the rank line is then hidden.
        if (mTeller.repeat_rank != -1) {
            mRepeatRankView.setText(getString(R.string.repeat_rank, mTeller.repeat_rank));
        } else {
            mRepeatRankView.setVisibility(View.GONE);
        }

        // 得意ジャンル
        ArrayList<String> specialCategoryNameList = new ArrayList<String>();
        // All special categories are shown in list order. An empty list gives empty text, and the
        // view stays visible.
        for (LFSimpleCategory c : mTeller.special_categories) {
            specialCategoryNameList.add(c.name);
        }
        mSpecialityView.setText(StringUtils.join(specialCategoryNameList, "\u3001"));

        // 占術
        mDivineMethodView.setText(StringUtils.join(methodNameList, "\u3001"));

        mPriceView.setText(getString(R.string.advise_cost, mTeller.getPriceBy(ForumEntryType.PUBLIC), mTeller.getPriceBy(ForumEntryType.PRIVATE)));

        mDescriptionView.setAnchorStyle(R.style.anchor_style_1);
        mDescriptionView.setText(mTeller.detail);

        // Returning true for ACTION_MOVE consumes move events, so the description text view never
        // handles them itself. Other actions such as taps still reach it.
        mDescriptionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        // The stars and the review count in parentheses appear only when rate is positive. Review
        // count alone decides the tab label and the no-review message below.
        if (mTeller.rate > 0) {
            mRatingBar.setRating(mTeller.rate);
            mReviewCountView.setText(String.format("(%d)", mTeller.review_count));
        } else {
            mRatingBar.setVisibility(View.GONE);
            mReviewCountView.setVisibility(View.GONE);
        }

        if (mTeller.review_count > 0) {
            mReviewCountTabView.setText(getString(R.string.advice_count_label, mTeller.review_count));
        } else {
            mReviewCountTabView.setVisibility(View.GONE);
            mNoReviewTextView.setVisibility(View.VISIBLE);
        }

        // ダイアログの幅を画面幅に合わせる
        View rootView = dialog.findViewById(R.id.dialog_root_view);
        ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
        // The root view's layout width is set to the full screen width before the first layout
        // pass, so the measurements below already use that width.
        rootViewLayoutParams.width = ViewUtils.getScreenWidth();

        // A one-element array, so the listeners below can write and read the height from inside
        // anonymous classes that may only capture final locals.
        final int[] withoutScrollHeight = {0};

        // Records the height of the area outside the scroll view after the first layout, then
        // removes itself. Pre-Jelly Bean devices have only the older, now deprecated removal
        // method.
        mWithoutScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                withoutScrollHeight[0] = mWithoutScrollView.getHeight();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mWithoutScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mWithoutScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // NOTE: テーブルの高さがわからないと、スクロールするかどうか判断できないのでタイミングみて実行
        childView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // dialog全体最大可能高さ
                int fullHeight = ViewUtils.getScreenHeight() - ViewUtils.dpToPx(35) * 2;

                if (withoutScrollHeight[0] != 0) {
                    int childViewHeight = childView.getHeight();
                    // NOTE: scrollviewの高さを超えてたら、scrollviewが必要
                    if (childViewHeight > mScrollView.getHeight()) {
                        // dialog全体が画面に収まる範囲内でdialogの高さを決定
                        int maxScrollHeight = fullHeight - withoutScrollHeight[0];
                        // The smaller of the content height and the allowed maximum is used. In
                        // the example above, content of 2000 px gives a scroll view of 1310 px,
                        // while 1200 px of content would give 1200 px.
                        int scrollViewHeight = childViewHeight < maxScrollHeight ? childViewHeight : maxScrollHeight;
                        mScrollView.getLayoutParams().height = scrollViewHeight;
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        childView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        childView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });

        mDescriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mDescriptionView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mDescriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // Folding is decided once, on the first layout, then the listener removes itself.
                // At 3x density, 51 dp is 153 px, so a 300 px description is stored as 300 and
                // shrunk to 153 + 15 = 168 px, with the mask and the "more" button shown.
                int height = ViewUtils.dpToPx(51);

                // 説明文が長い場合は折りたたんで「もっと見る」を表示
                if (mDescriptionView.getHeight() > height) {
                    mSourceDescriptionViewHeight = mDescriptionView.getHeight();
                    mDescriptionView.getLayoutParams().height = height + ViewUtils.dpToPx(5);
                    mMoreLookMaskView.setVisibility(View.VISIBLE);
                    mMoreLookButton.setVisibility(View.VISIBLE);
                }
            }
        });

        if (mTeller.is_onlinenotice) {
            mNoticeButtonLabelView.setText(R.string.notice_cancel);
        } else {
            mNoticeButtonLabelView.setText(R.string.notice_apply);
        }

        // The initial label reflects is_onlinenotice from the arguments, and
        // onNoticeSettingButtonClick flips it after each successful request.
        mOnlineScheduleView.setDaySchedules(mTeller.schedule.day_schedules);

        // Requests the first review page of 30 entries. Successful pages go to onResponse and
        // failures go to onError, since this fragment implements both listeners.
        mReviewSession = FortuneClient.getForumServiceReviews(mTeller.service_code, mTeller.context_code);
        mReviewSession.setPageSize(30);
        mReviewSession.setActivity(mActivity);
        mReviewSession.executeWithErrorListener(this, this);

        return dialog;
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(mActivity, status, error);
    }

    /**
     * Undoes the fold done in the description's layout listener. It assumes a FrameLayout parent
     * and a stored height, which exist only after folding, and that is the only time the button is
     * visible.
     */
    public void onMoreLookClick(View v) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDescriptionView.getLayoutParams();
        layoutParams.height = mSourceDescriptionViewHeight;
        mMoreLookButton.setVisibility(View.GONE);
        mMoreLookMaskView.setVisibility(View.GONE);
    }

    /**
     * The request is chosen from the current is_onlinenotice value. The flag, label and toast
     * change only in the success callback, so a failed request leaves the UI showing the previous
     * state.
     */
    public void onNoticeSettingButtonClick(View v) {
        Session session;
        if (mTeller.is_onlinenotice) {
            session = FortuneClient.disableOnlineNotification(mTeller.service_code);
        } else {
            session = FortuneClient.enableOnlineNotification(mTeller.service_code);
        }
        session.attachActivity(getActivity(), TitleBarActivity.ThemeType.HOME);
        if (mTeller.is_onlinenotice) {
            GA.trackEventWithLabel(this, Category.ONLINE_NOTIFICATION_OFF, Action.TAP, mTeller.service_code);
            session.execute(new Session.ResponseListener() {
                @Override
                public void onResponse(Session session, Response response) {
                    mNoticeButtonLabelView.setText(R.string.notice_apply);
                    showNotificationToast(R.string.notice_cancel_done);
                    mTeller.is_onlinenotice = false;
                }
            });
        } else {
            GA.trackEventWithLabel(this, Category.ONLINE_NOTIFICATION_ON, Action.TAP, mTeller.service_code);
            session.execute(new Session.ResponseListener() {
                @Override
                public void onResponse(Session session, Response response) {
                    mNoticeButtonLabelView.setText(R.string.notice_cancel);
                    showNotificationToast(R.string.notice_apply_done);
                    mTeller.is_onlinenotice = true;
                }
            });
        }
    }

    @Override
    public void onResponse(Session session, Response response) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        ForumServiceReviewListResult result = response.getResult(ForumServiceReviewListResult.class);
        for (LFForumServiceReview review : result.entries) {
            View reviewItemView = inflater.inflate(R.layout.list_item_review, mReviewContainer, false);
            TextView reviewerView = ButterKnife.findById(reviewItemView, R.id.reviewer);
            TextView contentView = ButterKnife.findById(reviewItemView, R.id.content);
            RatingBar rateView = ButterKnife.findById(reviewItemView, R.id.review_rating_bar);
            reviewerView.setText(review.reviewer);
            contentView.setText(review.content);
            rateView.setRating(review.rate);
            mReviewContainer.addView(reviewItemView);
        }

        mReviewMoreLookProgressBar.setVisibility(View.GONE);

        // The "more" button is shown only while the session reports another page. Either way the
        // progress bar is hidden, because this page has arrived.
        if (!mReviewSession.hasNext()) {
            mReviewMoreLookButton.setVisibility(View.GONE);
        } else {
            mReviewMoreLookButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        GA.trackScreen(this);
        // Called on every resume, so the page-view event is logged again each time the dialog
        // comes back to the foreground, not only once on creation.
        GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, mTeller.service_code);
    }

    public void onReviewMoreLookClick(View v) {
        // The button is swapped for the progress bar before the request goes out. onResponse
        // reverses that swap when the page arrives, and the hasNext check makes a tap with no
        // further page do nothing.
        if (mReviewSession.hasNext()) {
            GA.trackEvent(this, Category.MORE_LOOK_REVIEW, Action.TAP);
            mReviewMoreLookButton.setVisibility(View.GONE);
            mReviewMoreLookProgressBar.setVisibility(View.VISIBLE);
            mReviewSession.nextPage();
            mReviewSession.buildSession().execute((Session.ResponseListener) this);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The divider is shown whenever the scroll view is not at its top (t is not 0), marking
        // that the content has scrolled under the fixed header.
        if (t == 0) {
            mScrollDivider.setVisibility(View.GONE);
        } else {
            mScrollDivider.setVisibility(View.VISIBLE);
        }
    }
}
