/*
 * Coin balance kept as three separate int counts: total, paid and bonus.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFCoin implements Serializable {

	private static final long serialVersionUID = -985320734487679431L;
	
	public int total;
	
	public int paid;
	
	public int bonus;

}
