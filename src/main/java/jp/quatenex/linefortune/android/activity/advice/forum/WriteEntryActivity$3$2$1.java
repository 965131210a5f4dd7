/*
 * Runs on the UI handler at the end of the timer chain and shows tutorial step 3.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

class WriteEntryActivity$3$2$1 implements Runnable {
	final WriteEntryActivity$3$2 timerTask;

	WriteEntryActivity$3$2$1(WriteEntryActivity$3$2 timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		 timerTask.task.activity.showTutorial3();
	}
}
