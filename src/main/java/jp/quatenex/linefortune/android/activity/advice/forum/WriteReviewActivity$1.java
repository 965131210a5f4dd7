/*
 * Handles the word-check response for a review. If the text contains filtered words, it masks them
 * in the text field and shows an alert, and the review is not sent. Otherwise it builds the
 * review-add request from the captured text and rating and attaches it as the check session's only
 * sub-session, with the activity as its response and error listener.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.model.result.ForumEntryCheckNgwordResult;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class WriteReviewActivity$1
    implements Session.ResponseListener
{

    final WriteReviewActivity activity;
    final String reviewText;
    final int rating;

    @Override
    public void onResponse(Session session, Response response)
    {
        ForumEntryCheckNgwordResult result = response.getResult(ForumEntryCheckNgwordResult.class);
        if (result.is_includes)
        {
            // mask every filtered word with asterisks
            String maskedText = reviewText;
            // Each filtered word becomes asterisks of the same length, so a four-character word
            // turns into "****". maskedText carries over between words, so the masks accumulate.
            for (String ngWord : result.ngwords)
            {
                maskedText = maskedText.replace(ngWord, StringUtils.repeat("*", ngWord.length()));
                // The field is rewritten on every pass, so it ends up holding the text with all
                // words masked.
                activity.mReviewContentEditText.setText(maskedText);
            }

            AlertDialogFragment fragment = AlertDialogFragment.newInstance(null, activity.getString(R.string.laf_word_filtered_error_message), null, activity.getString(R.string.laf_button_ok));
            FragmentUtils.showDialog(activity.getSupportFragmentManager(), fragment);
        } else
        {
            // The text sent is the filtered text captured when the check began, not the current
            // contents of the field.
            Session session2 = FortuneClient.addForumReview(activity.mEntryId, reviewText, rating);
            session2.addResponseListener((Session.ResponseListener) activity);
            session2.setErrorListener((Session.ErrorResponseListener) activity);
            Session asession[] = new Session[1];
            asession[0] = session2;
            session.setSubSessions(asession);
        }
    }

    WriteReviewActivity$1(WriteReviewActivity writereviewactivity, String s, int i)
    {
        super();
        activity = writereviewactivity;
        reviewText = s;
        rating = i;
    }
}
