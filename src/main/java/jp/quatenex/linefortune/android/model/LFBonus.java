/*
 * Coin bonus record; isLaunchBonus treats any non-empty detail_url as a launch bonus, so both a
 * null and an empty detail_url count as no.
 */
package jp.quatenex.linefortune.android.model;

import android.text.TextUtils;

import java.io.Serializable;

public class LFBonus implements Serializable {
	
	private static final long serialVersionUID = -7441500397723534718L;
	
	public int before_coins;
	
	public int get_coins;
	
	public String title;
	
	public String description;
	
	public LFImage image;
	
	public String detail_url; // ランチボーナス以外はnull
	
	public boolean isLaunchBonus() {
		return !TextUtils.isEmpty(detail_url);
	}

}
