/*
 * Next flowchart step: it inherits the question fields and adds the result code and title,
 * description, score value and unit, a timeline preview and recommendations.
 */
package jp.quatenex.linefortune.android.model;

import java.util.List;

public class LFFlowchartItemNextStep extends LFFlowchartItemQuestion {
	
	
	public String title;
	
	public String result_code;
	
	public String result_title;
	
	public String description;
	
	public String copyright;
	
	public LFImage thumbnail_stamp;
	
	public boolean has_score;
	
	public String score_value;
	
	public String score_unit;
	
	public LFTimelinePreview timeline_preview;
	
	public List<LFRecommendation> recommendations;
	
}
