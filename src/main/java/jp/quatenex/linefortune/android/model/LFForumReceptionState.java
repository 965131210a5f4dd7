/*
 * Serializable code and display-name pair for a reception state, with no behaviour.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumReceptionState implements Serializable {

	private static final long serialVersionUID = 7078333655791199795L;

	public String code;
	public String name;

}
