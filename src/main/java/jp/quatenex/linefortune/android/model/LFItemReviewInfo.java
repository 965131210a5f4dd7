/*
 * Review state for an item: whether a review has been posted, the expected bonus, and the URLs for
 * listing and posting reviews.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFItemReviewInfo implements Serializable {

	private static final long serialVersionUID = 7973281396255429140L;

	public boolean is_posted;
	public LFExpectedBonus expected_bonus;
	public String list_url;
	public String post_endpoint;

}
