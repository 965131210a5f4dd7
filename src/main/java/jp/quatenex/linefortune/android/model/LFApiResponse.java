/*
 * Generic response envelope holding a status, a result of type T and any bonuses granted.
 */
package jp.quatenex.linefortune.android.model;

import java.util.List;

public class LFApiResponse<T> {
	
	public LFApiStatus status;
	
	public T result;
	
	public List<LFBonus> bonuses;
	
}
