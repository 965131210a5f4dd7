/*
 * Ranked item whose list label puts the rank in front of the name, so rank 3 named "Tarot" shows
 * as "3.Tarot".
 */
package jp.quatenex.linefortune.android.model;

public class LFCpRankedItem extends LFCpItemMinimum {
	
	private static final long serialVersionUID = -1915369569089024071L;
	
	public LFRanking ranking;

	@Override
	public String displayedName() {
		return ranking.rank + "." + name;
	}
	
}
