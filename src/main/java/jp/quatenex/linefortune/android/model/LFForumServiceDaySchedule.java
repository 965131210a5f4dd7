/*
 * One day of a service schedule: a label and the events on that day. LFForumServiceSchedule holds
 * a list of these.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

public class LFForumServiceDaySchedule implements Serializable {

	private static final long serialVersionUID = -1549834166192126834L;

	public String label;
	public List<LFForumServiceScheduleEvent> events;

}
