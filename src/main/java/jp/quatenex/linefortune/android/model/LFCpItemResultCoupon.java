/*
 * Coupon shown as an item result: titles, description, hours text, and contact fields such as
 * phone, URL, mail and address.
 */
package jp.quatenex.linefortune.android.model;

public class LFCpItemResultCoupon {

	public String title_description1;
	
	public String title_description2;
	
	public String title;
	
	public String sub_title;

	public String description;
	
	public String hours_description;

	public String tel;
	
	public String url;

	public String mail;

	public String address;

	public String notice;

}
