/*
 * Holds one forum consultation entry as received data, and derives display and eligibility flags
 * from its progress state, advice, review and Q&A list. canPostReview combines isCancel, hasAdvice
 * and hasReview, so changing any of those changes whether a review can be posted. Timestamps held
 * in seconds are scaled to milliseconds before relative formatting.
 */
package jp.quatenex.linefortune.android.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.constants.ProgressState;
import jp.quatenex.linefortune.android.util.DateUtils;

public class LFForumEntry implements Serializable {

	private static final long serialVersionUID = -6648394760401775961L;
	public int entry_id;
	public String detail_url;
	public boolean can_comment;
	public boolean is_public;
	public boolean is_read;
	public boolean is_new;
	public String service_code;
	public LFForumService service;

	public LFForumServiceMethod method;
	public long entered_at;
	public String created_at;
	public ProgressState progress_status;
	public LFForumPost consultation;
	public LFForumPost advice;
	public long adviced_at;
	public List<LFForumQa> qas;

	public LFForumPost review;
	public boolean has_review;
	public int review_rate;
	public boolean is_campaign;
	public List<String> keyword_tags;
	public int comment_count;

	public boolean is_liked;
	public int like_count;
	public LFSimpleCategory category;

	public boolean is_owner;
	public boolean is_comment;

	/**
	 * A review can be posted only when the entry is public, not cancelled, has non-empty advice
	 * and has no review yet. hasAdvice also accepts cancelled entries, so the isCancel check is
	 * what excludes them here.
	 */
	public boolean canPostReview() {
		return is_public && !isCancel() && hasAdvice() && !hasReview();
	}

	public ForumEntryType getEntryType() {
		return is_public ? ForumEntryType.PUBLIC : ForumEntryType.PRIVATE;
	}

	/**
	 * adviced_at is in seconds. It is multiplied in long arithmetic to get milliseconds, so 1500
	 * becomes 1500000 without int overflow.
	 */
	public String getRelativeAdvicedAt(Context context) {
		return DateUtils.getRelativeTimeText(context, adviced_at * 1000,
				"yyyy/MM/dd HH:mm");
	}

	/**
	 * Returns 0 when qas is null. Only threads whose status is unanswered are counted; answered or
	 * other statuses are skipped.
	 */
	public int getUnansweredQuestionCount() {
		int count = 0;
		if (qas != null) {
			for (LFForumQa qa : qas) {
				if (qa.unanswered()) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Advice counts only once the entry is done or cancelled and the advice post exists with
	 * non-empty content; null or empty content gives false.
	 */
	public boolean hasAdvice() {
		return (progress_status == ProgressState.done || progress_status == ProgressState.cancel)
				&& advice != null && !TextUtils.isEmpty(advice.content);
	}

	public boolean hasKeywords() {
		return keyword_tags != null && !keyword_tags.isEmpty();
	}

	public boolean hasQa() {
		return qas != null && !qas.isEmpty();
	}

	/**
	 * Both the flag and the review post must be present.
	 */
	public boolean hasReview() {
		return has_review && review != null;
	}

	/**
	 * Any of these four states means in progress; done and cancel do not.
	 */
	public boolean inProgress() {
		return progress_status == ProgressState.creating
				|| progress_status == ProgressState.created
				|| progress_status == ProgressState.preparation
				|| progress_status == ProgressState.in_progress;
	}

	public boolean isCancel() {
		return progress_status == ProgressState.cancel;
	}

}
