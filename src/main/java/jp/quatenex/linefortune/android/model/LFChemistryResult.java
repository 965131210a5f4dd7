package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFChemistryResult implements Serializable {

	private static final long serialVersionUID = -5682789852033219314L;
	
	public LFImage top_result_stamp;
	
	public LFImage result_stamp;
	
	public String title;
	
	public String description;
	
	public String copyright;
	
	public int point;
	
	public LFMemberLineInfo member;
	
	public LFChemistryResultFriend friend;
	
}
