/*
 * Smallest chemistry result form, holding only the point and the friend.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFChemistryResultMinimum implements Serializable {

	private static final long serialVersionUID = -31087954790235418L;
	
	public int point;
	
	public LFChemistryResultFriend friend;
	
}
