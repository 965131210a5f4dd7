/*
 * Coin payment history entry; paid_amount is a boxed Integer, so it can be null.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFCoinPayment implements Serializable {

	private static final long serialVersionUID = 4859932790917614323L;
	
	public String datetime;

	public Integer paid_amount;

	public String title;

}
