/*
 * Runs one background thread that, while a shared atomic flag stays set, waits for the configured
 * polling interval and then posts a polling request to the main thread's Handler. init must run
 * before start so the wait length is set, and justWakeUp ends the current wait early so a poll
 * happens at once. When the loop ends, the singleton is cleared so getInstance builds a fresh
 * thread next time.
 */
package jp.quatenex.common.android.notice.notification;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.quatenex.common.android.notice.commons.LogObject;

public class NotificationCheckLoopThread extends Thread {

	private static LogObject log = new LogObject("LAN-LoopThread");
	private static NotificationCheckLoopThread sInstance = null;

	private static AtomicBoolean isRunning = new AtomicBoolean();
	
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private static long sInterval;
	
	
	public static AtomicBoolean getAtomicIsRunningObject(){
		return isRunning;
	}

	protected static synchronized NotificationCheckLoopThread getInstance() {
		if (sInstance == null)
			sInstance = new NotificationCheckLoopThread();
		
		return sInstance;
	}

	protected synchronized void init(){
		log.debug("NotificationCheckLoopThread start!!");
		log.debug("NotificationCheckLoopThread interval => "+NotificationConfig.getPollingInterval());
		// Converts minutes to milliseconds in long arithmetic: the default 10 gives 10 * 1000 * 60
		// = 600000 ms.
		sInterval = NotificationConfig.getPollingInterval() * 1000 * 60;
	}
	
	protected synchronized void justWakeUp(){
		notifyAll();
	}

	public void run() {
		try {
			while (isRunning.get()) {
				synchronized (this) {
					try {
						wait(sInterval);
						
					} catch (Exception e) {
						log.error("NotificationCheckLoopThread", e);
					}
				}
				synchronized (this) {
					
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							NotificationManager.executePolling();
						}
					});
				}
			}
		} catch (Exception e) {
			return;
		} finally {
			log.debug("NotificationCheckLoopThread finish!!");
			synchronized (NotificationCheckLoopThread.class) {
				if (sInstance == this)
					sInstance = null;
			}
		}
	}

}
