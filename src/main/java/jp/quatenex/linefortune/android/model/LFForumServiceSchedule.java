/*
 * A service's schedule, held as an ordered list of day schedules that each carry their own events.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

public class LFForumServiceSchedule implements Serializable {

	private static final long serialVersionUID = 5078457770886859130L;

	public List<LFForumServiceDaySchedule> day_schedules;

}
