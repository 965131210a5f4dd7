/*
 * Describes a forum service as shown to users: name, counts, pricing, consultation methods,
 * special categories and reception status. Helpers build display text from the methods, the reply
 * time and the status label, and pick a price by entry type. Methods flagged is_leave are handled
 * apart from the rest: they are left out of the joined name list and out of
 * hasMethodExceptForLeave, and getLeaveMethod returns one on its own.
 */
package jp.quatenex.linefortune.android.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.util.StringUtils;

public class LFForumService implements Serializable {

	private static final long serialVersionUID = 359658424825706633L;
	/**
	 * Cap on the reply time that is shown as a number; larger values get an extra leading label.
	 */
	private static final int MAXREPLAYTIME = 12;
	public String service_code;
	public String name;
	public List<LFServiceLink> cp_services;
	public List<LFSimpleCategory> special_categories;

	public int review_count;
	public int advice_count;
	public float rate;
	public boolean is_campaign;
	public boolean can_shortcut;

	public boolean is_new;
	public boolean can_entry;
	public LFImage thumbnail_image;

	public String detail;
	public LFForumEntryPayment payment;

	public List<LFForumServiceMethod> methods;
	public int repeat_rank;
	public String context_code;
	public float reply_time;
	public int capacity;
	public int num_in_progress;
	public String receive_status_label;

	/**
	 * Joins the names of non-leave methods in list order, using the separator character written in
	 * the code. Unlike getLeaveMethod, this method does not check methods for null.
	 */
	public String concatMethodsWithoutLeave() {
		List<String> methodNames = new ArrayList<String>();
		for (LFForumServiceMethod method : methods) {
			if (!method.is_leave) {
				methodNames.add(method.name);
			}
		}
		return StringUtils.join(methodNames, "\u3001");
	}

	/**
	 * Three cases. Above 12, the over-twelve label is followed by the reply label filled with 12.
	 * Exactly 12 gives the reply label with 12 alone. Below 12, the value is rounded up (2.3
	 * becomes 3) and the time label is appended.
	 */
	public String formatReplyTime(Context context) {
		if (reply_time > MAXREPLAYTIME) {
			return context.getString(R.string.forum_service_item_after_twelve_hours_reply_label)
					+ context.getString(R.string.forum_service_item_reply_label,
					MAXREPLAYTIME);
		} else if (reply_time == MAXREPLAYTIME) {
			return context.getString(
					R.string.forum_service_item_reply_label, MAXREPLAYTIME);
		} else {
			return context.getString(
					R.string.forum_service_item_reply_label,
					(int) Math.ceil(reply_time))
					+ context
					.getString(R.string.forum_service_item_reply_time_label);
		}
	}

	public LFForumServiceMethod getLeaveMethod() {
		if (methods == null) {
			return null;
		}
		for (LFForumServiceMethod method : methods) {
			if (method.is_leave) {
				return method;
			}
		}
		return null;
	}

	/**
	 * payment must be non-null. Public entry types use public_price; all others use private_price.
	 */
	public int getPriceBy(ForumEntryType entryType) {
		return entryType.isPublic() ? payment.public_price
				: payment.private_price;
	}

	/**
	 * Maps the status label to an icon: the first literal gives the private icon, the second the
	 * public icon, and any other text the free icon. A null label throws, because switching on a
	 * String dereferences it.
	 */
	public int getStatusIconResource() {
		int iconRes;
		switch (receive_status_label) {
			case "\u9451\u5b9a\u4e2d":
				iconRes = R.drawable.ic_status_private;
				break;
			case "\u30aa\u30f3\u30e9\u30a4\u30f3":
				iconRes = R.drawable.ic_status_public;
				break;
			default:
				iconRes = R.drawable.ic_status_free;
				break;
		}
		return iconRes;
	}

	/**
	 * Empty string rather than null when there is no thumbnail.
	 */
	public String getThumbnailImageUrl() {
		return thumbnail_image != null ? thumbnail_image.url : "";
	}

	public boolean hasCp() {
		return cp_services != null && !cp_services.isEmpty();
	}

	public boolean hasMethodExceptForLeave() {
		if (methods == null) {
			return false;
		}
		for (LFForumServiceMethod method : methods) {
			if (!method.is_leave) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a key from the prefix's first character plus ".0", so "B12" gives "B.0", then looks
	 * for that key in special_categories. The prefix needs at least one character, and
	 * special_categories must be non-null.
	 */
	public boolean hasSpecialty(String categoryPrefix) {
		String categoryKey = categoryPrefix.substring(0, 1) + ".0";
		for (LFSimpleCategory category : special_categories) {
			if (category.category_key.equals(categoryKey)) {
				return true;
			}
		}
		return false;
	}
}
