/*
 * Expected bonus that holds only a coin amount.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFExpectedBonus implements Serializable {
	
	private static final long serialVersionUID = -1316113844366165861L;

	public int coin_amount;
	
}
