package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFChemistryResultSummary implements Serializable {

	private static final long serialVersionUID = 3675636945307531178L;
	
	public LFImage top_result_stamp;
	
	public LFImage result_stamp;
	
	public int point;
	
	public LFMemberLineInfo member;
	
	public LFChemistryResultFriend friend;
	
}
