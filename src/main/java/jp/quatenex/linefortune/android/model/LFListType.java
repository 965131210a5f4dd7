/*
 * Display name and type code pair that describes one kind of list.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFListType implements Serializable {

	private static final long serialVersionUID = 1717556484601231468L;

	public String name;
	public String list_type;

}
