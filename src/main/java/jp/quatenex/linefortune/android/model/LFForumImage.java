/*
 * Serializable image descriptor with URL, pixel size and a name that LFForumImageList.getFrom
 * matches on.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumImage implements Serializable {

	private static final long serialVersionUID = -313045752169948621L;

	public String url;
	public int width;
	public int height;
	public String name;

}
