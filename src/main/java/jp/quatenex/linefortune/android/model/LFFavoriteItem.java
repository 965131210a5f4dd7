/*
 * Favorite entry identified by item code and service type, with its parent service, result URL and
 * name.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFFavoriteItem implements Serializable {

	private static final long serialVersionUID = 8098514904031256397L;

	public LFEnum.LFServiceType service_type;
	
	public String item_code;

	public LFService parent_service;
	
	public String result_url;
	
	public String name;
	
}
