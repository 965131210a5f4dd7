/*
 * Friend record extended with an is_sharable flag, used by the chemistry result classes.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFChemistryResultFriend extends LFFriend implements Serializable {

	private static final long serialVersionUID = 512849814867533317L;
	
	public boolean is_sharable;

}
