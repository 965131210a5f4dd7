/*
 * A list of forum images that adds lookup by name.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LFForumImageList extends ArrayList<LFForumImage> implements Serializable {

	private static final long serialVersionUID = 3005841314657233518L;

	/**
	 * Linear search that returns the first image whose name equals the argument, or null when none
	 * match. Every image scanned must have a non-null name, because equals is called on it.
	 */
	public LFForumImage getFrom(String name) {
		for (LFForumImage image : this) {
			if (image.name.equals(name)) {
				return image;
			}
		}
		return null;
	}

}
