/*
 * Teller profile with names, detail, method, a movie URL, featured media, its parent service, and
 * titled description sections held in the nested LFDescription class.
 */
package jp.quatenex.linefortune.android.model;

import java.util.List;

public class LFCpTeller {
	
	public class LFDescription {
		
		public String title;
		public String detail;
	}
	
	public String name;
	
	public String name_kana;
	
	public String detail;
	
	public String method;
	
	public String movie_url;
	
	public LFCpService parent_service;
	
	public String featured_media;
	
	public List<LFDescription> description;
	
}
