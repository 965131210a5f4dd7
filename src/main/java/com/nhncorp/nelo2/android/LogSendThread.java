/*
 * Background loop that delivers queued events through Transport one at a time and never exits.
 */
package com.nhncorp.nelo2.android;

import android.os.SystemClock;

import com.nhncorp.nelo2.thrift.ThriftNeloEvent;

class LogSendThread extends Thread {
    private LogQueue queue = null;
    private Transport transport = null;
    private boolean stopped = false;
    
    public LogSendThread(LogQueue queue, Transport transport) {
        this.queue = queue;
        this.transport = transport;
    }
    
    @Override
	public void run() {     
    	while (true) {
    		try {
    			ThriftNeloEvent log = null;
    			// take is called only when size reports entries; otherwise the thread sleeps one
    			// second and checks again. A failed send is caught, so one bad event does not stop
    			// the loop.
    			if(queue.size() > 0) {
    				log = queue.take();
    			} else {
    				SystemClock.sleep(1000 * 1);
    			}
    			
    			if(log != null) {
    				try {
    					transport.sendEvent(log, true);
    				} catch (Exception e) {
    					new StringBuilder("[LogSendThread] transport.sendThriftEvent(log) error occur : ").append(e);
    				}
    			} 
    		} catch(Exception e) {
    			new StringBuilder("[LogSendThread] run() error occur : ").append(e);
    		}
    	}
    }
}
