/*
 * Error response body that carries only the status block and no result.
 */
package jp.quatenex.linefortune.android.model;

public class LFApiErrorResponse {
	
	public LFApiStatus status;

	
}
