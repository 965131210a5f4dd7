/*
 * Second timer task, run on a timer thread. It posts the display of tutorial 3 to the UI handler,
 * because views must be touched there.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import java.util.TimerTask;

class WriteEntryActivity$3$2 extends TimerTask {
	final WriteEntryActivity$3 task;

	WriteEntryActivity$3$2(WriteEntryActivity$3 task) {
		this.task = task;
	}

	@Override
	public void run() {
		 task.uiHandler.post(new WriteEntryActivity$3$2$1(this));
	}
}
