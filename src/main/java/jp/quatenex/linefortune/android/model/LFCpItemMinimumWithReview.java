/*
 * List-form cp item that also carries its review info.
 */
package jp.quatenex.linefortune.android.model;

public class LFCpItemMinimumWithReview extends LFCpItemMinimum {
	
	private static final long serialVersionUID = -3588211278942064414L;
	
	public LFItemReviewInfo review;
	
}
