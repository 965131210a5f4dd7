/*
 * A teller's online schedule: one line per day, its label followed by the labels of its events.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumServiceDaySchedule;
import jp.quatenex.linefortune.android.model.LFForumServiceScheduleEvent;

public class OnlineScheduleView extends LinearLayout {

    public OnlineScheduleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public OnlineScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDaySchedules(List<LFForumServiceDaySchedule> daySchedules) {
        // Old rows are removed before anything else, so each call rebuilds the list and passing
        // null just clears it.
        removeAllViews();
        if (daySchedules == null) {
            return;
        }
        for (LFForumServiceDaySchedule day : daySchedules) {
            // A null day label starts the line empty. Each event then adds two spaces and its
            // label, so "Mon" with events "10:00" and "21:00" gives "Mon  10:00  21:00" in one
            // TextView.
            StringBuilder line = new StringBuilder(day.label == null ? "" : day.label);
            if (day.events != null) {
                for (LFForumServiceScheduleEvent event : day.events) {
                    line.append("  ").append(event.label);
                }
            }
            TextView row = new TextView(getContext());
            row.setText(line);
            addView(row);
        }
    }
}
