/*
 * Cp item result holding images with a layout mode, titled detail sections, downloadable images,
 * counts and member info.
 */
package jp.quatenex.linefortune.android.model;

import java.util.List;

public class LFCpItemResult {

	public enum LFImageMode {
		center, horizontal, vertical
	}
	
	/**
	 * This is a non-static inner class, so each instance needs an enclosing LFCpItemResult.
	 */
	public class LFCpItemResultDetail {
		
		public String title;
		
		public LFImage image;
		
		public String body;
	}
	
	public LFImageMode image_mode;
	
	public List<LFImage> images;
	
	public List<LFCpItemResultDetail> items;
	
	public List<LFImage> download_images;

	public int item_num;

	public int image_num;
	
	public LFMemberLineInfo member;
	
}
