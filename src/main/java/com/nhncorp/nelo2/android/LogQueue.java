/*
 * Bounded, thread-safe FIFO of events passed from producers to the send thread. Every method
 * synchronizes on this object; take blocks until an event arrives, and offer wakes any waiting
 * threads.
 */
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.thrift.ThriftNeloEvent;

import java.util.LinkedList;

class LogQueue {
    private LinkedList<ThriftNeloEvent> queue = null;
    private boolean closed = false;
    private static int MAX_SIZE = 500;

    public LogQueue() {
        queue = new LinkedList<ThriftNeloEvent>();
    }
 
    public synchronized ThriftNeloEvent take() { 
    	ThriftNeloEvent ret = queue.poll();
    	while( ret == null ) {
    		try {
    			// Interrupts are absorbed and the wait resumes, so take only ever returns a
    			// non-null event.
    			wait();
    			ret = queue.poll();
			}catch(InterruptedException e) {
				new StringBuilder("[LogQueue] get InterruptedException occured : ").append(e);
			}
    	}
    	return ret;
    }
    
    public synchronized boolean offer( ThriftNeloEvent event ) { 
    	boolean ret = false;
    	int cnt = queue.size();
    	new StringBuilder("[LogQueue] put : current / max > ").append(cnt).append(" / ").append(MAX_SIZE);
		// At 500 entries the oldest is dropped before adding, which keeps the size at 500 or
		// below.
		if(cnt >= MAX_SIZE) {
			queue.poll();
		}
    	if(event == null) {
    		ret = false;
    	} else {    		
    		queue.offer(event);
    		ret = true;
    		notifyAll();
    	}
    	return ret;
    }
    
    public synchronized int size() {
    	int ret = -1;
    	if(queue != null) {
    		ret = queue.size();
    	}
    	return ret;
    }
}
