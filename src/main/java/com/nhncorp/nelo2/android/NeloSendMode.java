/*
 * Send modes; NeloLog passes the chosen one to NetworkUtil's network check.
 */
package com.nhncorp.nelo2.android;

public enum NeloSendMode {
	ALL,
	ONLY_WIFI_WITHOUT_FILE_SAVE,
	ONLY_WIFI_WITH_FILE_SAVE
}
