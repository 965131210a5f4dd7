/*
 * First timer task, fired 100 ms after the tap. It posts the keyboard closing to the UI-thread
 * handler, then schedules the display task on the second timer 900 ms later. Tutorial 3 therefore
 * shows about one second after the tap.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

class WriteEntryActivity$3 extends TimerTask {
	final WriteEntryActivity activity;
	final Handler handler;
	final Timer timer;
	final Handler uiHandler;
	WriteEntryActivity$3(WriteEntryActivity target, Handler handler, Timer timer, Handler uiHandler) {	
		this.activity = target;
		this.handler = handler;
		this.timer = timer;
		this.uiHandler = uiHandler;
	}
	
	@Override
	public void run() {
		 handler.post(new WriteEntryActivity$3$1(this));
		 timer.schedule(new WriteEntryActivity$3$2(this), 900);
	}
}
