/*
 * Plain mutable holder of per-session logging fields, shared by reference. DeviceInfo reads its
 * context, and NeloLog sets its sessionId on the transport's handle.
 */
package com.nhncorp.nelo2.android;

import android.content.Context;

import java.util.HashMap;

class NeloHandle {
    
	public String logType = null;
	public String logSource = null;
	public String projectName = null;
	public String projectVersion = null;
	public int serverPort = -1;
	public String collectorUrl = null;
	/**
	 * Timeout in milliseconds: 10 × 1000 = 10,000.
	 */
	public int timeout = 10 * 1000; //10 secs	
	public String logLevel = null;
	public String errorCode = null;
	public HashMap<String, String> extras = null;
	public Context context = null;
	public String sessionId = null;
	
	public NeloHandle() {};
}
