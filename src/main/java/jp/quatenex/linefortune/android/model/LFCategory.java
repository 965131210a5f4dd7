/*
 * Category record with an id, key and item list URL, plus a subcategory flag and a subcategory
 * list URL.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFCategory implements Serializable {

	private static final long serialVersionUID = 6425884489520848706L;
	
	public String name;

	public String id;

	public String item_list_url;

	public String category_key;

	public boolean has_subcategory;

	public String subcategory_list_url;

	public String list_url;

}
