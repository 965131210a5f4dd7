/*
 * One question-and-answer thread in an entry. Its posts list holds the question at index 0 and the
 * answer at index 1.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.constants.ForumQaStatus;

public class LFForumQa implements Serializable {

	private static final long serialVersionUID = -8640290301590911279L;
	public int qa_id;
	public ForumQaStatus status;
	public List<LFForumPost> posts;

	/**
	 * Requires answered status and at least two posts, which keeps getAnswer's index 1 in range.
	 * posts must be non-null.
	 */
	public boolean answered() {
		return status == ForumQaStatus.answered && posts.size() >= 2;
	}

	public LFForumPost getAnswer() {
		return answered() ? posts.get(1) : null;
	}

	/**
	 * Assumes posts is non-empty; an empty list throws IndexOutOfBoundsException.
	 */
	public LFForumPost getQuestion() {
		return posts.get(0);
	}

	public boolean unanswered() {
		return status == ForumQaStatus.unanswered;
	}

}
