/*
 * One labelled event inside a day schedule; the label is its only data.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumServiceScheduleEvent implements Serializable {

	private static final long serialVersionUID = 7861708770577321286L;

	public String label;

}
