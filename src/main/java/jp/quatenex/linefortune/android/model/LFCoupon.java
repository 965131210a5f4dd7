/*
 * Coupon group made of a name, a has_new flag and its list-form items.
 */
package jp.quatenex.linefortune.android.model;

import java.util.List;

public class LFCoupon {

	public String name;
	
	public boolean has_new;
	
	public List<LFCpItemMinimum> items;

}
