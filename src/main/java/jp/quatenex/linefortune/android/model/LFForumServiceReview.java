/*
 * One review of a forum service: a numeric rate, the review text and the reviewer's name.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumServiceReview implements Serializable {

	private static final long serialVersionUID = -8761558547717657463L;

	public float rate;
	public String content;
	public String reviewer;

}
