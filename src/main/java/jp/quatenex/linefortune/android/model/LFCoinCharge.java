/*
 * Coin charge history entry; both amounts are boxed Integers, so either one can be null.
 */
package jp.quatenex.linefortune.android.model;

public class LFCoinCharge {
	
	public String datetime;

	public Integer charged_amount;
	
	public Integer bonus_amount;

	public String title;
	
	public String expire_date;

}
