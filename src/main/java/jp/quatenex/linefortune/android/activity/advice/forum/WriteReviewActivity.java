/*
 * Lets the user rate a forum entry and write a review, then submits it in two chained requests.
 * postReview checks the input locally: a non-zero rating, then text that is trimmed, stripped of
 * surrogates, non-empty and within the configured length. It then sends a word-check request,
 * whose response goes to WriteReviewActivity$1. Only when no filtered word is found does that
 * listener chain the review-add request, whose response comes back to onResponse here. close
 * returns the new post and the rating to the caller.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFBonus;
import jp.quatenex.linefortune.android.model.LFForumPost;
import jp.quatenex.linefortune.android.model.constants.NgWordType;
import jp.quatenex.linefortune.android.model.result.ForumEntryReviewAddResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class WriteReviewActivity extends BaseActivity
    implements android.view.View.OnClickListener, RatingBar.OnRatingBarChangeListener, Session.ErrorResponseListener, Session.ResponseListener {

    ActivityTitleView mActivityTitleView;
    /**
     * Package-visible so WriteReviewActivity$1 can read it when it builds the review-add request.
     */
    int mEntryId;
    RatingBar mRatingBar;
    EditText mReviewContentEditText;
    /**
     * Stays null until the review-add response arrives, so a close before then returns a null
     * `forum_post`.
     */
    private LFForumPost mReview;

    private void close() {
        Intent intent = new Intent();
        intent.putExtra("forum_post", mReview);
        // The float rating is truncated, so 3.5 stars is reported as 3.
        intent.putExtra("forum_review_rate", (int) mRatingBar.getRating());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void postReview() {
        int rating = (int) mRatingBar.getRating();
        // The check uses the truncated value, so a bar left at 0, or set to 0.5, is rejected here.
        if (rating == 0) {
            Toast.makeText(this, R.string.laf_forum_review_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is kept separately so the comparison below can tell whether surrogate
        // removal changed anything.
        String text = StringUtils.trimWhitespace(mReviewContentEditText.getText().toString());
        String filteredText = StringUtils.removeSurrogates(text);

        // Text that was only whitespace or only surrogate characters ends up empty; the field is
        // cleared before the warning.
        if (TextUtils.isEmpty(filteredText)) {
            mReviewContentEditText.setText("");
            Toast.makeText(this, R.string.laf_invalid_forum_review, Toast.LENGTH_SHORT).show();
            return;
        }

        int maxlength = getResources().getInteger(R.integer.laf_max_forum_review_length);
        // The length limit is measured on the filtered text, not on what the user typed.
        if (filteredText.length() > maxlength) {
            Toast.makeText(this, getString(R.string.lf_invalid_message_format, new Object[]{
                    Integer.valueOf(maxlength)
                }), Toast.LENGTH_SHORT).show();
            return;
        }
        // If surrogates were removed, the field is updated and the user is told, but submission
        // still goes on with the filtered text.
        if (!text.equals(filteredText)) {
            mReviewContentEditText.setText(filteredText);
            Toast.makeText(this, R.string.lf_invalid_message_removed, Toast.LENGTH_SHORT).show();
        }
        Session session = FortuneClient.checkNgWord(filteredText, NgWordType.public_entry);
        session.setActivity((FragmentActivity) this);
        // The filtered text and the rating are captured in the listener now, so later edits to the
        // field do not change what gets submitted.
        session.setListeners(new WriteReviewActivity$1(this, filteredText, rating), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 118 closes the screen, whatever its result code.
        if (requestCode == 118)
            close();
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two handled below fall through and do nothing.
        switch (view.getId())
        {
            case R.id.commit_review_button  :
            case R.id.right_button: // the title's right word (Post), as ActivityTitleView hands it on
                GA.trackEventWithLabel(this, Category.POST_REVIEW, Action.TAP, String.valueOf(mEntryId));
                postReview();
                break;

            case R.id.cancel_review_button  :
            case R.id.activity_title_left_text: // and its left word (Cancel)
                GA.trackEvent(this, Category.CANCEL, Action.TAP);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_forum_review);
        ButterKnife.inject(this);
        mEntryId = getIntent().getIntExtra("entry_id", 0);
        mActivityTitleView.setOnLeftItemClickListener(this);
        mActivityTitleView.setOnRightItemClickListener(this);
        mRatingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(this, status, error);
    }

    @Override
    public void onOkButtonClick() {
        super.onOkButtonClick();
        close();
    }

    @Override
    public void onRatingChanged(RatingBar ratingbar, float rating, boolean fromuser) {
        // A change to 0 is pushed back to 1, so the label read back below is 1, not 0.
        if (rating == 0.0F)
            ratingbar.setRating(1.0F);
        GA.trackEventWithLabel(this, Category.SELECT_REVIEW, Action.TAP, String.valueOf((int) ratingbar.getRating()));
    }

    @Override
    public void onResponse(Session session, Response response) {
        mReview = response.getResult(ForumEntryReviewAddResult.class).review;
        List<LFBonus> bonuses = response.getBonuses();
        // With no bonuses, the screen confirms the post and closes at once. Otherwise only a
        // screen view is logged, and close waits for onOkButtonClick or a result with request code
        // 118.
        if (bonuses == null || bonuses.isEmpty()) {
            Toast.makeText(this, R.string.laf_write_review_sent, Toast.LENGTH_SHORT).show();
            close();
        } else {
            GA.trackScreen("\u76F8\u8AC7\u6240/\u30EC\u30D3\u30E5\u30FC\u6295\u7A3F\u5B8C\u4E86");
        }
    }

    public void onReviewEditTextClick(View view) {
        GA.trackEvent(this, Category.INPUT_CONTENT, Action.TAP);
    }

    @Override
    public void reloadContent() {
    }
}
