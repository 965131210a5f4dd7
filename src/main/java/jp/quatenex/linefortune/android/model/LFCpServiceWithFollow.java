/*
 * Cp service extended with a single is_follow flag and no other state.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFCpServiceWithFollow extends LFCpService implements Serializable {
	
	/**
	 * Serializable
	 */
	private static final long serialVersionUID = 6206910469058609171L;
	
	public boolean is_follow;
	
	
}
