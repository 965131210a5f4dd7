/*
 * Code and display-name pair for a service's receive status, with no behaviour.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumServiceReceiveStatus implements Serializable {

	private static final long serialVersionUID = -8645822165684929672L;

	public String code;
	public String name;

}
