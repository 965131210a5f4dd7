/*
 * Shows one forum entry, loaded by the entry id in the launching intent, and handles everything
 * the reader can do on it. onCreate starts the detail request. onResponse stores the entry and,
 * when the entry has advice, chains an image request before setEntry fills the entry, advice,
 * reply, review and question views. A long click stores a post id, type and view in fields; the
 * confirmation dialog reaches onAlert over the bus, and deletePost then reads those fields. Child
 * screens report back through request codes 112 and 113, and leaving the screen returns the like
 * and comment state to the caller.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.ShareFacebookActivity;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.ShareTwitterActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.concern.RepeatedClickChecker;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.event.ChangeEntryTypeActionSheetStateEvent;
import jp.quatenex.linefortune.android.event.NicknameUpdateDialogEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment;
import jp.quatenex.linefortune.android.fragment.menu.SearchFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFForumImageList;
import jp.quatenex.linefortune.android.model.LFForumPost;
import jp.quatenex.linefortune.android.model.LFForumQa;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.model.constants.ForumPostType;
import jp.quatenex.linefortune.android.model.constants.ForumQaStatus;
import jp.quatenex.linefortune.android.model.constants.NgWordType;
import jp.quatenex.linefortune.android.model.result.ForumEntryCheckNgwordResult;
import jp.quatenex.linefortune.android.model.result.ForumEntryCommentAddResult;
import jp.quatenex.linefortune.android.model.result.ForumEntryDetailResult;
import jp.quatenex.linefortune.android.model.result.ForumEntryImageResult;
import jp.quatenex.linefortune.android.model.result.ForumEntryShareUriResult;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.util.ClipboardUtils;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView.OnAnchorClickListener;
import jp.quatenex.linefortune.android.view.ForumRecommendationView;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.advice.forum.AdviceDetailView;
import jp.quatenex.linefortune.android.view.advice.forum.AdviceDetailView.OnDivineListener;
import jp.quatenex.linefortune.android.view.advice.forum.AdviceDetailView.OnLongClickPostListener;
import jp.quatenex.linefortune.android.view.advice.forum.AdviceDetailView.OnTellerClickListener;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailView;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailView.OnKeywordClickListener;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailView.OnLikeListener;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailView.OnShareListener;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

/**
 * One instance serves as listener for everything: sessions started with this as listener report to
 * onResponse and onError, which tell the detail and image sessions apart by reference identity,
 * and the view callbacks, text watcher and title-bar click all land here as well.
 */
public class ForumEntryDetailActivity extends BaseActivity implements
        TextWatcher, OnClickListener, OnAnchorClickListener, OnDivineListener,
        OnLongClickPostListener, OnTellerClickListener, OnKeywordClickListener,
        OnLikeListener, OnShareListener, ErrorResponseListener,
        ResponseListener {

    /**
     * View fields without private are assigned by ForumEntryDetailActivity$$ViewInjector in the
     * same package, so they must stay package-visible; the private fields below are never touched
     * by it.
     */
    ActivityTitleView mActivityTitleView;

    /**
     * onKeywordClick returns at once when this checker refuses a click, so rapid repeated taps on
     * a keyword do not each push a new search fragment.
     */
    private RepeatedClickChecker mClickChecker = new RepeatedClickChecker();

    ViewGroup mScrollRootView;

    EntryDetailView mEntryDetailView;

    AdviceDetailView mAdviceDetailView;

    /**
     * Filled asynchronously by the member profile request started in onCreate. onReplyCommentClick
     * reads its nickname and image fields. receiveNickname overwrites nickname locally with the
     * chosen name, so the next reply skips the nickname dialog.
     */
    LFMemberParam mProfile;

    ViewGroup mQuestionView;

    TextView mQuestionCountView;

    ViewGroup mReviewView;

    TextView mWriteReviewTextView;

    ViewGroup mReplyContainer;

    EditText mReplyContentView;

    TextView mReplyButton;

    /**
     * Fetched once in onCreate; dispatchTouchEvent uses it to hide the keyboard when the user
     * touches outside the reply box.
     */
    private InputMethodManager mInputMethodManager;

    RecommendationListView mRecommendationListView;

    ForumRecommendationView mForumRecommendationView;

    /**
     * Null until the first detail response arrives; onBackPressed checks for that. It is also
     * changed in place: the comment count and is_comment on comment add and delete, and question
     * statuses after the question list returns.
     */
    LFForumEntry mEntry;

    /**
     * Kept so reloadContent can restart the same request and so onResponse can recognise its
     * response by identity.
     */
    private Session mDetailSession;

    /**
     * Created only when the loaded entry has advice, then chained after the detail session;
     * onResponse matches it by identity to render with the image list.
     */
    private Session mImageSession;

    /**
     * Rebuilt for every delete confirmation. onAlert compares the event's source with this field,
     * so only the latest confirmation dialog can trigger deletePost.
     */
    private AlertDialogFragment mDeletionDialog;

    /**
     * Set after a review is written (request 113). onAlert uses it to route the copy-and-divine
     * choice.
     */
    private AlertDialogFragment mDivineDialog;

    /**
     * Together with mDeletePostType, set only when showDeleteConfirmDialog actually shows a
     * dialog; deletePost and its response callback read the pair later, after the user confirms.
     */
    private int mDeletePostId;

    ForumPostType mDeletePostType;

    /**
     * Set by onLongClickPost only; a successful comment deletion removes this view from the advice
     * view. onEntryLongClick leaves it unchanged because only the comment branch uses it.
     */
    View mLongClickedView;

    private int mEntryId;

    /**
     * Like state as the server reported it on load; onBackPressed compares it with the view's
     * current state to tell the caller whether a like was withdrawn.
     */
    private boolean mIsLiked;

    /**
     * Taken from the detail result; setEntry reads its coin_amount for the write-review label
     * whenever the reader is the entry's owner.
     */
    private LFExpectedBonus mReviewBonus;

    TextView mInPrivateMark;

    /**
     * Reused buffer for getLocationInWindow, so handling each touch-down does not allocate a new
     * array.
     */
    private int[] mLocation = new int[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_detail);
        ButterKnife.inject(this);

        // Looked up once here, because dispatchTouchEvent may need it on any touch-down.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The activity's onClick treats the title bar's right item as a back press.
        mActivityTitleView.setOnRightItemClickListener(this);

        // Recolors the reply button as text is typed; see afterTextChanged.
        mReplyContentView.addTextChangedListener(this);

        mAdviceDetailView.setOnLongClickPostListener(this);
        mAdviceDetailView.setOnTellerClickListener(this);
        mAdviceDetailView.setOnDivineListener(this);
        mEntryDetailView.setOnShareListener(this);
        mEntryDetailView.setOnKeywordClickListener(this);

        // A missing extra gives 0, and nothing checks it, so 0 is sent to the detail and read
        // requests as it is.
        mEntryId = getIntent().getIntExtra("entry_id", 0);
        // The detail session is attached to this activity, given a silencer built around the
        // scroll root, and registered for reload. Starting it with this as both listeners sends
        // its result to onResponse and its failures to onError.
        mDetailSession = FortuneClient.forumEntryDetail(mEntryId);
        mDetailSession.attach(this);
        mDetailSession.setSilencer(ActivityElementsSilencer.createWithContentId(this,
                R.id.scroll_root));
        mDetailSession.attachForReload(this);
        mDetailSession.start(this, this);

        // Only a positive id is marked as read; a missing extra gives 0 and skips the call.
        int notificationId = getIntent().getIntExtra(
                "notification_id", 0);
        if (notificationId > 0) {
            FortuneClient.readNotification(notificationId).execute();
        }
        // Fire-and-forget call: its result is never observed, and it runs in parallel with the
        // detail request.
        FortuneClient.readForumEntry(mEntryId).execute();

        // Loaded in parallel with the detail. Its only effect is setting mProfile, which the reply
        // flow needs before a comment can be posted.
        Session sessionMemberProfile = FortuneClient.memberProfile();
        sessionMemberProfile.attach(this);
        sessionMemberProfile.start(new ResponseListener() {

            @Override
            public void onResponse(Session session, Response response) {
                MemberProfileResult result = response
                        .getResult(MemberProfileResult.class);
                mProfile = result.member;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the @Subscribe handlers (alert, nickname and
        // entry-type sheet events) reach this activity only while it is resumed.
        BusHolder.getBus().register(this);
        // Counted on every resume, not only the first, and labelled with the entry id from the
        // intent.
        GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW,
                String.valueOf(mEntryId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusHolder.getBus().unregister(this);
    }

    /**
     * Responses arrive here for the detail session and the chained image session. Either way
     * setEntry runs once per load: right after the detail response when there is no advice, or
     * after the image response when there is.
     */
    @Override
    public void onResponse(Session session, Response response) {
        if (session == mDetailSession) {
            ForumEntryDetailResult result = response
                    .getResult(ForumEntryDetailResult.class);
            mEntry = result.entry;
            // Saved separately because mEntry.is_liked is not updated when the user toggles the
            // like; onBackPressed compares this value with the view's live state.
            mIsLiked = mEntry.is_liked;
            mReviewBonus = result.expected_review_bonus;
            // The same recommendation list feeds both views; the list view also gets the screen
            // name and the forum_recommendation source label for its analytics.
            mRecommendationListView.setAnalyticsScreenName(GA
                    .screenName(this));
            mRecommendationListView.setRecommendationList(
                    result.recommendations, "forum_recommendation");
            mForumRecommendationView.setRecommendations(result.recommendations);

            // With advice present, rendering waits for the image list. The image session is
            // chained to the detail session and reports back to this method, where the second
            // branch calls setEntry with the images.
            if (mEntry.hasAdvice()) {
                mImageSession = FortuneClient.forumEntryImage(mEntry.entry_id,
                        mEntry.advice.post_id);
                mImageSession.setResponseListener(this);
                session.chain(mImageSession);
            } else {
                setEntry(mEntry, mReviewBonus, null);
            }
        } else if (session == mImageSession) {
            ForumEntryImageResult result = response
                    .getResult(ForumEntryImageResult.class);
            setEntry(mEntry, mReviewBonus, result.forum_images);
        }
    }

    /**
     * Fills the views from a loaded entry; imageList is null when the entry has no advice. The
     * mark shows the first state that matches, in the order campaign, cancelled, in progress,
     * members only; a cancelled entry that is also not public shows only the cancel guide. Every
     * branch here only makes views visible, so views shown by an earlier call stay shown.
     */
    private void setEntry(LFForumEntry entry, LFExpectedBonus bonus,
            LFForumImageList imageList) {
        mEntryDetailView.setEntry(entry);
        if (entry.is_campaign) {
            mInPrivateMark.setText(R.string.label_campaign);
            mInPrivateMark.setVisibility(View.VISIBLE);
        } else if (entry.isCancel()) {
            mInPrivateMark.setText(R.string.guide_cancel_detail);
            mInPrivateMark.setVisibility(View.VISIBLE);
        } else if (entry.inProgress()) {
            mInPrivateMark.setText(R.string.guide_waiting_teller_detail);
            mInPrivateMark.setVisibility(View.VISIBLE);
        } else if (!entry.is_public) {
            mInPrivateMark.setText(R.string.label_member_only);
            mInPrivateMark.setVisibility(View.VISIBLE);
        }
        // The anchor listener is set on every direct child of the content container that is an
        // AnchorClickableTextView, after setAdvice, so it reaches the children present at that
        // moment; deeper nested views are not visited.
        if (entry.hasAdvice()) {
            mAdviceDetailView.setVisibility(View.VISIBLE);
            mAdviceDetailView.setAdvice(entry, imageList);
            ViewGroup contentContainer = mAdviceDetailView
                    .getContentContainer();
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                View child = contentContainer.getChildAt(i);
                if (child instanceof AnchorClickableTextView) {
                    ((AnchorClickableTextView) child)
                            .setOnAnchorClickListener(this);
                }
            }
        }

        // The reply box appears only when all three hold; a private entry, or one without advice,
        // never shows it.
        if (entry.is_public && entry.hasAdvice() && entry.can_comment) {
            mReplyContainer.setVisibility(View.VISIBLE);
        }

        // Everything below is shown only to the entry's owner. The bonus label is filled even when
        // a review cannot be posted, in which case its row simply stays hidden.
        if (entry.is_owner) {
            mWriteReviewTextView.setText(getString(
                    R.string.label_write_review, bonus.coin_amount));
            if (entry.canPostReview()) {
                mReviewView.setVisibility(View.VISIBLE);
            }

            // The questions row is shown whenever there are questions, but the count badge only
            // when at least one is unanswered; onActivityResult updates the badge after the
            // question list returns.
            if (entry.hasQa()) {
                mQuestionView.setVisibility(View.VISIBLE);
                int unansweredQuestionCount = entry
                        .getUnansweredQuestionCount();
                if (unansweredQuestionCount > 0) {
                    mQuestionCountView.setVisibility(View.VISIBLE);
                    mQuestionCountView.setText(String
                            .valueOf(unansweredQuestionCount));
                }
            }
        }
    }

    /**
     * The button color depends only on whether the field has any character; text of only spaces
     * still turns it to the active color, although postComment trims it and rejects it as blank.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            mReplyButton.setTextColor(0xFF0098EE);
        } else {
            mReplyButton.setTextColor(getResources().getColor(
                    R.color.fr_gray_d7));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * While the reply field has focus, a touch-down outside the reply container hides the keyboard
     * and moves focus to the scroll root. The event is still passed to super in every case, so the
     * touch also does its normal job. With the container at (0, 1600) and size 1080x200, the
     * bounds are x 0..1080 and y 1600..1800; a touch at raw y 900 lies outside and hides the
     * keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && mReplyContentView.hasFocus()) {
            // The container's position is read on every qualifying touch-down because it moves as
            // the keyboard opens and the content scrolls.
            mReplyContainer.getLocationInWindow(mLocation);
            int x = mLocation[0];
            int y = mLocation[1];
            int width = mReplyContainer.getWidth();
            int height = mReplyContainer.getHeight();
            int dx = x + width;
            int dy = y + height;
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();

            if (!(x <= rawX && rawX <= dx && y <= rawY && rawY <= dy)) {

                // Touches near the top, up to one and a half title-bar heights (raw y up to 150
                // for a 100 px bar), leave the keyboard and focus alone.
                if (rawY <= mActivityTitleView.getHeight() * 1.5) {
                    return super.dispatchTouchEvent(ev);
                }

                mInputMethodManager.hideSoftInputFromWindow(
                        mScrollRootView.getWindowToken(),
                        2);
                // Taking focus away means later touches fail the hasFocus test until the user taps
                // back into the field.
                mScrollRootView.requestFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Restarts the existing detail session with this activity as its listener. Its response comes
     * back through onResponse and runs setEntry again on the same views.
     */
    @Override
    public void reloadContent() {
        mDetailSession.start(this);
    }

    @Override
    public void onLongClickPost(View postContainer, LFForumPost post) {
        // Remembered so that, if the user deletes this comment, the response callback in
        // deletePost can remove the very view that was pressed.
        mLongClickedView = postContainer;
        showSelectActionDialog(post.post_id, post.is_owner, post.type);
    }

    /**
     * Offers two items: Delete and Cancel to the post's owner, Report and Cancel to anyone else.
     * Only index 0 does anything; Cancel at index 1 just closes the list. For example, a non-owner
     * choosing index 0 opens ReportPostActivity for that post.
     */
    private void showSelectActionDialog(final int postId,
            final boolean isOwner, final ForumPostType postType) {
        String[] items = null;
        DialogInterface.OnClickListener listener = null;
        if (isOwner) {
            items = new String[] { getString(R.string.btn_delete),
                    getString(R.string.btn_cancel) };
        } else {
            items = new String[] { getString(R.string.btn_report),
                    getString(R.string.btn_cancel) };
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (isOwner) {
                        showDeleteConfirmDialog(postId, postType);
                    } else {
                        showReportReasonActivity(postId);
                    }
                }
            }
        };

        builder.setItems(items, listener);
        builder.show();
    }

    /**
     * Builds a confirmation dialog for the post type: deleting the consultation gets a title and a
     * body text, while comments and reviews get a title only. The post id and type are stored only
     * when a dialog is shown, and onAlert passes the user's answer on to deletePost.
     */
    final void showDeleteConfirmDialog(int postId, ForumPostType postType) {
        switch (postType) {
        case consultation:
            mDeletionDialog = AlertDialogFragment.newInstance(
                    getString(R.string.ti_drop_consultation),
                    getString(R.string.contents_drop_consultation),
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel));
            break;
        case comment:
            mDeletionDialog = AlertDialogFragment.newInstance(
                    getString(R.string.ti_drop_comment), null,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel));
            break;
        case review:
            mDeletionDialog = AlertDialogFragment.newInstance(
                    getString(R.string.ti_drop_review), null,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel));
            break;
        }

        if (mDeletionDialog != null) {
            mDeletePostId = postId;
            mDeletePostType = postType;
            FragmentUtils.showDialog(getSupportFragmentManager(),
                    mDeletionDialog);
        }
    }

    /**
     * The report screen receives both the entry id and the post id, opened as a modal transition;
     * no result from it is handled in onActivityResult.
     */
    final void showReportReasonActivity(int postId) {
        Intent intent = new Intent(this, ReportPostActivity.class);
        intent.putExtra("entry_id", mEntry.entry_id);
        intent.putExtra("post_id", postId);
        startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }

    /**
     * Receives every AlertDialogEvent on the bus. The source dialog's identity chooses the branch,
     * so dialogs stored in neither field, such as the NG-word notice from postComment, are ignored
     * here.
     */
    @Subscribe
    public void onAlert(AlertDialogEvent event) {
        if (event.isFromDialog(mDivineDialog)) {
            if (event.isPositive()) {
                GA.trackEvent("相談所/レビュー投稿完了/コピーして鑑定ダイアログ", Category.DIVINE_BY_COPY,
                        Action.TAP);
                // The copy-and-divine path finishes this screen and then stores the consultation
                // as the draft body when no body is saved yet. It copies the consultation to the
                // clipboard, toasts, and opens BootActivity on tab index 1 with an empty context
                // code.
                finish();
                ForumEntryContentStore.getInstance();
                ForumEntryContent content = ForumEntryContentStore
                        .loadOrCreate();
                // A draft body the user already has is kept; only an empty or missing one is
                // replaced with this consultation.
                boolean hasBody = !TextUtils.isEmpty(content.body);
                if (!hasBody) {
                    content.body = mEntry.consultation.content;
                    content.save();
                }
                ClipboardUtils.copyToClipboard(this,
                        mEntry.consultation.content);
                Toast.makeText(this, R.string.guide_success_copied,
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, BootActivity.class);

                intent.putExtra("tab_index", 1);
                intent.putExtra("context_code", "");

                // CLEAR_TOP together with SINGLE_TOP brings an existing BootActivity in the task
                // to the front and delivers this intent to it, rather than stacking a new
                // instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivityForResult(intent, LFIntent.TransitionType.MODAL);
            } else {
                GA.trackEvent("相談所/レビュー投稿完了/コピーして鑑定ダイアログ", Category.CANCEL,
                        Action.TAP);
            }
            
        } else if (event.isFromDialog(mDeletionDialog)) {
            if (event.isPositive()) {
                deletePost();
            }
        }
    }

    /**
     * Picks the delete request from the post type stored at confirmation: the whole entry for the
     * consultation, one comment by its id, or the entry's review by entry id alone. mDeletePostId
     * is used only for comments.
     */
    private void deletePost() {
        Session sessionDeletePost = null;
        switch (mDeletePostType) {
        case consultation:
            sessionDeletePost = FortuneClient.removeHistoryEntry(mEntry.entry_id);
            break;
        case comment:
            sessionDeletePost = FortuneClient.removeForumComment(
                    mEntry.entry_id, mDeletePostId);
            break;
        case review:
            sessionDeletePost = FortuneClient.removeForumReview(mEntry.entry_id);
            break;
        }

        if (sessionDeletePost != null) {
            sessionDeletePost.attach(this);
            // The callback reads mDeletePostType when the response arrives, not when the request
            // was sent. Failures go to this activity's onError, so nothing in the UI changes
            // unless the deletion succeeds.
            sessionDeletePost.start(new ResponseListener() {

                @Override
                public void onResponse(Session session, Response response) {
                    Toast.makeText(ForumEntryDetailActivity.this,
                            R.string.msg_removed_post, Toast.LENGTH_SHORT)
                            .show();
                    switch (mDeletePostType) {
                    case consultation:
                        // Deleting the consultation removes the entry itself, so the screen closes
                        // with result code 202 for the caller.
                        setResult(202);
                        finish();
                        break;
                    case comment:
                        mAdviceDetailView.removeComment(mLongClickedView);
                        // The local counters are updated by hand so that onBackPressed reports the
                        // new comment state without reloading the entry.
                        mEntry.comment_count--;
                        mEntry.is_comment= false;
                        break;
                    case review:
                        mAdviceDetailView.hideReview();
                        // Once the review is gone, the write-review row is shown again so the
                        // owner can write a new one.
                        mReviewView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }, this);

        }
    }

    /**
     * Records the tapped link's href as an analytics label; this method does nothing else with it.
     */
    @Override
    public void onAnchorClick(String href) {
        GA.trackEventWithLabel(this, Category.ADVICE_PR_LINK, Action.TAP,
                href);
    }

    /**
     * Analytics only. The like state itself is read back from mEntryDetailView in onBackPressed.
     */
    @Override
    public void onLike() {
        GA.trackEventWithLabel(this, Category.LIKE_BUTTON, Action.TAP,
                String.valueOf(mEntryId));
    }

    /**
     * Opens a search for the tapped keyword in a SearchFragment added over the whole content area,
     * on the back stack. onBackPressed pops it. Offline, only a toast is shown.
     */
    @Override
    public void onKeywordClick(String keyword) {
        if (!mClickChecker.isClickAllowed()) {
            return;
        }

        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, R.string.msg_error_non_conection,
                    Toast.LENGTH_SHORT).show();
        } else {
            GA.trackEventWithLabel(this, Category.RELATED_TAG, Action.TAP,
                    keyword);

            SearchFragment searchFragment = new SearchFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, searchFragment,
                    SearchFragment.class.getName());
            transaction.addToBackStack(null);
            transaction.commit();
            // executePendingTransactions runs the commit right away, so the fragment is already
            // added when searchBy is called on the next line.
            fm.executePendingTransactions();
            searchFragment.searchBy(keyword, 1);
        }
    }

    /**
     * Shows the share targets from R.array.entry_share_type by index: 0 LINE talk, 1 timeline, 2
     * Twitter, 3 Facebook. Connectivity is checked only when the user picks an option, and the
     * timeline preview is built before that check for any option.
     */
    @Override
    public void onShare() {
        GA.trackEvent(this, Category.SHARE_BUTTON, Action.TAP);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.entry_share_type,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        final LFTimelinePreview timelinePreview = new LFTimelinePreview();
                        timelinePreview._image_resource = R.drawable.fortune_large;
                        timelinePreview.title = getString(R.string.label_forum);
                        // The preview text is the bracketed category caption followed by the full
                        // consultation text, without truncation, unlike the Twitter and Facebook
                        // text below.
                        timelinePreview.text1 = "[" + getString(R.string.caption_category, mEntry.category.name)
                                + "]" + mEntry.consultation.content;
                        if (!NetworkUtils.isConnected(ForumEntryDetailActivity.this)) {
                            Toast.makeText(ForumEntryDetailActivity.this,
                                    R.string.msg_error_non_conection,
                                    Toast.LENGTH_SHORT).show();
                        } else if (which == 0) {
                            // lineで友達に伝える
                            GA.trackEvent(ForumEntryDetailActivity.this,
                                    Category.SHARE_TALK, Action.TAP);
                            Intent intent = new Intent(
                                    ForumEntryDetailActivity.this,
                                    ShareFriendActivity.class);
                            intent.putExtra("service_type",
                                    LFServiceType.forum);
                            intent.putExtra("entry_id",
                                    mEntry.entry_id);
                            intent.putExtra("extra_theme",
                                    R.style.Theme_Fortune_Dialog_Transparent);

                            startActivityForResult(intent,
                                    LFIntent.TransitionType.MODAL);
                        } else if (which == 1) {
                            // timeline に投稿する
                            GA.trackEvent(ForumEntryDetailActivity.this,
                                    Category.SHARE_TIMELINE, Action.TAP);
                            Intent intent = new Intent(
                                    ForumEntryDetailActivity.this,
                                    ShareTimelineActivity.class);
                            intent.putExtra("service_type",
                                    LFServiceType.forum);
                            intent.putExtra("entry_id",
                                    mEntry.entry_id);
                            intent.putExtra("extra_theme",
                                    R.style.Theme_Fortune_Dialog_Transparent);
                            intent.putExtra("timeline_preview",
                                    timelinePreview);

                            startActivityForResult(intent,
                                    LFIntent.TransitionType.MODAL);
                        } else if (which == 2 || which == 3) {
                            // Twitter and Facebook first need a share URI from the server; the
                            // share screen is opened only from that response, and a failed request
                            // goes to this activity's onError.
                            Session session = FortuneClient
                                    .forumEntryShareUri(mEntry.entry_id);
                            session.attach(ForumEntryDetailActivity.this);
                            session.start(new ResponseListener() {

                                @Override
                                public void onResponse(Session session,
                                        Response response) {
                                    ForumEntryShareUriResult result = response
                                            .getResult(ForumEntryShareUriResult.class);

                                    String fillInText = null;
                                    int maxLength = 0;
                                    Intent intent = null;

                                    if (which == 2) {
                                        // twitter
                                        GA.trackEvent(
                                                ForumEntryDetailActivity.this,
                                                Category.SHARE_TWITTER,
                                                Action.TAP);

                                        // Twitter text is capped at 60 characters and Facebook
                                        // text at 35 below; each cap bounds the length of
                                        // fillInText, including the title and the hashtag.
                                        maxLength = 60;
                                        intent = new Intent(
                                                ForumEntryDetailActivity.this,
                                                ShareTwitterActivity.class);
                                    } else {
                                        // facebook
                                        GA.trackEvent(
                                                ForumEntryDetailActivity.this,
                                                Category.SHARE_FACEBOOK,
                                                Action.TAP);

                                        maxLength = 35;
                                        intent = new Intent(
                                                ForumEntryDetailActivity.this,
                                                ShareFacebookActivity.class);
                                    }

                                    String title = "["
                                            + getString(R.string.caption_category,
                                                    mEntry.category.name) + "]";

                                    String hashtag = "";
                                    if (which == 2) {
                                        // Spaces are stripped from the forum label; Twitter gets
                                        // it with a leading '#' to form a hashtag, Facebook gets
                                        // the bare label.
                                        hashtag="#"+getString(R.string.label_forum).replaceAll(" ", "");
                                    } else {
                                        hashtag=getString(R.string.label_forum).replaceAll(" ", "");
                                    }
                                    
                                    // The 4 reserves room for the "... " added when the
                                    // consultation is cut. With a Twitter title of 6 characters
                                    // and a hashtag of 6, contentLen is 60 - 6 - 6 - 4 = 44. A
                                    // 50-character consultation becomes title + 44 characters +
                                    // "... " + hashtag, 60 characters in all. A consultation of 44
                                    // characters or fewer is kept whole, followed by a single
                                    // space before the hashtag.
                                    int contentLen = maxLength - title.length() - hashtag.length()-4;
                                    
                                    fillInText = title + (mEntry.consultation.content.length() > contentLen ? mEntry.consultation.content.substring(0, maxLength - title.length() - hashtag.length()-4) + "... " : mEntry.consultation.content + " ") + hashtag;
                                    
                                    intent.putExtra("web_url",
                                            mEntry.method.getItemBy(mEntry.getEntryType()).item_code);

                                    intent.putExtra("service_type",
                                            LFServiceType.forum);
                                    intent.putExtra("web_url",
                                            result.share_uri);
                                    intent.putExtra("fill_in_text",
                                            fillInText);

                                    intent.putExtra(
                                            "timeline_preview",
                                            timelinePreview);
                                    startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                                }

                            }, ForumEntryDetailActivity.this);

                        }
                    }
                });

        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Tracks the entry's service code, then adds SelectEntryTypeFragment for the entry's service
     * context code on top of the content, on the back stack; onBackPressed pops it.
     */
    @Override
    public void onDivine() {
        GA.trackEventWithLabel(this, Category.POST_FROM_DETAIL, Action.TAP,
                mEntry.service_code);

        SelectEntryTypeFragment f = SelectEntryTypeFragment
                .newInstance(mEntry.service.context_code);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(android.R.id.content, f,
                SelectEntryTypeFragment.class.getName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Opens the teller's introduction for the service code that the advice view passed in, with a
     * slide transition; no result from it is handled.
     */
    @Override
    public void onTellerClick(String serviceCode) {
        GA.trackEventWithLabel(this, Category.TELLER_DETAIL_LINK, Action.TAP,
                serviceCode);

        Intent intent = new Intent(this, TellerIntroductionActivity.class);
        intent.putExtra("service_code", serviceCode);

        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }

    @Override
    public void onError(Session session, LFApiStatus error,
            VolleyError volleyError) {
        // Applies to every session that names this activity as error listener. A null error still
        // goes to FortuneUtils.showError together with the VolleyError.
        if (error != null && error.error_code == 45300) {
            // no error message for this error code
        } else {
            FortuneUtils.showError(this, error, volleyError);
        }
    }

    /**
     * Back first pops an open SearchFragment or SelectEntryTypeFragment. Only when neither is
     * shown does the activity finish, always with RESULT_OK. The extras are filled only after the
     * entry has loaded; otherwise the intent is empty.
     */
    @Override
    public void onBackPressed() {
        if (FragmentUtils.hasFragment(this, SearchFragment.class.getName())) {
            getSupportFragmentManager().popBackStack();
        } else if (FragmentUtils.hasFragment(this,
                SelectEntryTypeFragment.class.getName())) {
            getSupportFragmentManager().popBackStack();
        } else {
            Intent intent = new Intent();
            if (mEntry != null) {
                // True only when the entry was liked on load and the view no longer shows it
                // liked. Liked then unliked gives true; unliked then liked gives false.
                intent.putExtra("is_like_canceled", mIsLiked
                        && !mEntryDetailView.isLiked());
                intent.putExtra("like_count",
                        mEntryDetailView.getLikeCount());
                intent.putExtra("comment_count",
                        mEntry.comment_count);
                intent.putExtra("is_comment", mEntry.is_comment);
                // Taken from the loaded entry, which is not updated on toggles, unlike like_count,
                // which comes from the live view.
                intent.putExtra("is_liked", mEntry.is_liked);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Registered in onCreate as the title bar's right-item listener, so that item behaves exactly
     * like the back key.
     */
    @Override
    public void onClick(View v) { // title bar right item
        onBackPressed();
    }

    // ////////////////////////////////////////////////////////////
    // OnClick Listeners
    // ////////////////////////////////////////////////////////////

    public void onReplyCommentClick(View v) {
        // Bound to the reply button by the injector. A profile without a nickname gets the
        // nickname dialog first; receiveNickname then posts the comment once a name is chosen.
        GA.trackEventWithLabel(this, Category.POST_LIKED_COMMENT, Action.TAP,
                String.valueOf(mEntryId));
        if (mProfile == null) {
            return;
        }
        if (TextUtils.isEmpty(mProfile.nickname)) {
            NicknameUpdateDialogFragment f = NicknameUpdateDialogFragment
                    .newInstance("", mProfile.image_url,
                            mProfile.is_default_image);

            FragmentUtils.showDialog(getSupportFragmentManager(), f);
        } else {
            postComment();
        }
    }

    public void onCommentEditTextClick(View v) {
        // Analytics only; the field's focus and input behave as usual.
        GA.trackEvent(this, Category.INPUT_LIKED_COMMENT, Action.TAP);
    }

    @Subscribe
    public void receiveNickname(NicknameUpdateDialogEvent event) {
        // A dialog closed without a nickname leaves the profile unchanged and posts nothing.
        if (!event.hasNickname()) {
            return;
        }
        mProfile.nickname = event.getNickname();
        postComment();
    }

    @Subscribe
    public void onChangeActonSheetState(ChangeEntryTypeActionSheetStateEvent event) {
        // When the entry-type sheet proceeds, the current entry's service code is saved as the
        // draft title before the next screen reads the draft; other states are ignored.
        if (event.getState() == ChangeEntryTypeActionSheetStateEvent.State.PROCEED) {
            ForumEntryContentStore.getInstance();
            ForumEntryContent content = ForumEntryContentStore
                    .loadOrCreate();
            content.title = mEntry.service_code;
            content.save();
        }
    }

    /**
     * Validates the reply, then checks it for NG words, and posts it only if none are found. The
     * add-comment request is chained to the NG-word session and uses its own success listener;
     * failures from either request go to onError.
     */
    private void postComment() {
        String content = StringUtils.trimWhitespace(mReplyContentView.getText()
                .toString());
        String originalContent = StringUtils.removeSurrogates(content);
        // If nothing is left after trimming and the surrogate pass, the field is cleared, a toast
        // is shown and no request is sent.
        if (TextUtils.isEmpty(originalContent)) {
            mReplyContentView.setText("");
            Toast.makeText(this, R.string.guide_reply_content_blank,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // 文字数チェック
        int contentLimit = getResources().getInteger(
                R.integer.forum_content_limit);
        // The limit comes from the resource value and is compared with the length of the cleaned
        // text in Java chars, not with the raw input.
        if (originalContent.length() > contentLimit) {
            Toast.makeText(this,
                    getString(R.string.guide_limit_text_length, contentLimit),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // When the surrogate pass changed the text, the field is replaced with the cleaned version
        // and the user is told. Posting then carries on with the cleaned text rather than
        // stopping.
        if (!content.equals(originalContent)) {
            mReplyContentView.setText(originalContent);
            Toast.makeText(this, R.string.guide_remove_surrogates,
                    Toast.LENGTH_SHORT).show();
        }

        final String postComment = originalContent;
        Session session = FortuneClient.checkNgWord(originalContent,
                NgWordType.comment);
        session.attach(this);
        session.start(new ResponseListener() {

            @Override
            public void onResponse(Session session, Response response) {
                ForumEntryCheckNgwordResult result = response
                        .getResult(ForumEntryCheckNgwordResult.class);
                if (result.is_includes) {
                    // mask every NG word, matched literally
                    String maskedComment = postComment;
                    // Each listed word is replaced literally by the same number of asterisks, so
                    // "xabcx" with the word "abc" becomes "x***x". The field shows the masked text
                    // and nothing is posted until the user sends again.
                    for (String word : result.ngwords) {
                        maskedComment = maskedComment.replace(word,
                                StringUtils.repeat("*", word.length()));
                        mReplyContentView.setText(maskedComment);
                    }
                    AlertDialogFragment f = AlertDialogFragment
                            .newInstance(
                                    null,
                                    getString(R.string.dialog_forum_content_ng_word),
                                    null, getString(R.string.btn_ok));
                    FragmentUtils.showDialog(getSupportFragmentManager(), f);
                } else {
                    // Posted only when the check found no NG words. On success the new comment
                    // joins the advice view, the local count goes up, is_comment becomes true and
                    // the field is cleared.
                    Session commentSession = FortuneClient.addForumComment(
                            mEntry.entry_id, postComment);
                    commentSession
                            .setResponseListener(new ResponseListener() {

                                @Override
                                public void onResponse(Session session,
                                        Response response) {
                                    LFForumPost comment = response
                                            .getResult(ForumEntryCommentAddResult.class).comment;
                                    mAdviceDetailView.addComment(comment);
                                    mEntry.comment_count++;
                                    mEntry.is_comment = true;
                                    mReplyContentView.setText("");
                                    Toast.makeText(
                                            ForumEntryDetailActivity.this,
                                            R.string.msg_add_reply,
                                            Toast.LENGTH_SHORT).show();
                                }

                            });
                    commentSession.setErrorResponseListener(ForumEntryDetailActivity.this);
                    session.chain(commentSession);
                }
            }
        }, this);
    }

    /**
     * Request code 112 is the one onActivityResult uses to update the unanswered-question badge.
     */
    public void onQuestionClick(View v) {
        Intent intent = new Intent(this, TellerQuestionListActivity.class);
        intent.putExtra("entry_id", mEntry.entry_id);
        startActivityForResult(intent, 112,
                LFIntent.TransitionType.SLIDE);
    }

    /**
     * Request code 113 is the one onActivityResult uses to show the new review and offer the
     * copy-and-divine dialog.
     */
    public void onReviewClick(View v) {
        Intent intent = new Intent(this, WriteReviewActivity.class);
        intent.putExtra("entry_id", mEntry.entry_id);
        startActivityForResult(intent, 113,
                LFIntent.TransitionType.SLIDE);
    }

    /**
     * Bound by the injector to three separate views; each tap logs the consultation author's name
     * and opens UserForumEntryActivity for this entry.
     */
    public void onPostUserContainerClick(View v) {
        GA.trackEventWithLabel(this, Category.USER_ICON, Action.TAP,
                mEntry.consultation.actor.name);

        Intent intent = new Intent(this, UserForumEntryActivity.class);
        intent.putExtra("entry_id", mEntry.entry_id);
        startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }

    /**
     * Opens the entry list for this entry's category key, labelled in analytics with the category
     * name.
     */
    public void onCategoryClick(View v) {
        GA.trackEventWithLabel(this, Category.SUB_CATEGORY, Action.TAP,
                mEntry.category.name);

        Intent intent = new Intent(this, CategoryEntryListActivity.class);
        intent.putExtra("category_key",
                mEntry.category.category_key);
        startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }

    /**
     * A long click on the entry view offers delete or report for the consultation itself.
     * Returning true consumes the long click.
     */
    public boolean onEntryLongClick(View view) {
        showSelectActionDialog(mEntry.consultation.post_id, mEntry.is_owner,
                ForumPostType.consultation);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves every view unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 113:
                // A missing rate extra falls back to 1. The write-review row is hidden because a
                // review now exists, and the copy-and-divine offer that follows is answered in
                // onAlert.
                LFForumPost review = (LFForumPost) data
                        .getSerializableExtra("forum_post");
                int reviewRate = data.getIntExtra(
                        "forum_review_rate", 1);
                mAdviceDetailView.setReview(review, reviewRate);
                mReviewView.setVisibility(View.GONE);
                mDivineDialog = AlertDialogFragment.newInstance(null,
                        getString(R.string.dialog_guide_copy_contents_message),
                        getString(R.string.btn_copy_and_divine),
                        getString(R.string.btn_cancel));
                FragmentUtils
                        .showDialog(getSupportFragmentManager(), mDivineDialog);
                break;
            case 112:
                // The count says how many questions were answered on the child screen. The first
                // that many unanswered questions, in list order, are marked answered locally. For
                // statuses [answered, unanswered, unanswered, unanswered] and a count of 2, the
                // second and third change and the badge shows 1.
                int answeredCount = data.getIntExtra("answered_count", 0);
                if (answeredCount > 0) {
                    for (LFForumQa qa : mEntry.qas) {
                        if (qa.unanswered()) {
                            qa.status = ForumQaStatus.answered;
                            if (--answeredCount == 0) {
                                break;
                            }
                        }
                    }
                }

                int unansweredQuestionCount = mEntry
                        .getUnansweredQuestionCount();
                if (unansweredQuestionCount > 0) {
                    mQuestionCountView.setVisibility(View.VISIBLE);
                    mQuestionCountView.setText(String
                            .valueOf(unansweredQuestionCount));
                } else {
                    mQuestionCountView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

}
