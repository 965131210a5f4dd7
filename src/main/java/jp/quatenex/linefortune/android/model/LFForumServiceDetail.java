/*
 * Full detail of a forum service: it adds a notice flag, a schedule and a top image to the base
 * fields, and can look up a method by item code.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumServiceDetail extends LFForumService implements Serializable {

	private static final long serialVersionUID = 359658424825706633L;

	public boolean is_onlinenotice;
	public LFForumServiceSchedule schedule;
	public LFImage top_image;

	/**
	 * Returns the first method whose public or private item carries the given code, or null. Every
	 * method checked must have non-null public and private items.
	 */
	public LFForumServiceMethod getMethodBy(String serviceItemCode) {
		for (LFForumServiceMethod method : methods) {
			if (serviceItemCode.equals(method.public_item.item_code)
					|| serviceItemCode.equals(method.private_item.item_code)) {
				return method;
			}
		}
		return null;
	}

}
