/*
 * Runs on the activity's handler. It closes the keyboard through the camera roll root's window
 * token and disables the entry field until the tutorial finishes.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

class WriteEntryActivity$3$1 implements Runnable {
	final WriteEntryActivity$3 task;

	WriteEntryActivity$3$1(WriteEntryActivity$3 task) {
		this.task = task;
	}

	@Override
	public void run() {
		 task.activity.mInputMethodManager.hideSoftInputFromWindow(task.activity.mCameraRollRootView.getWindowToken(), 0);
		 task.activity.mEntryContent.setEnabled(false);
	}

}
