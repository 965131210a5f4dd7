/*
 * Flowchart question with a stamp and answer choices; type tells whether the step is a question or
 * a result.
 */
package jp.quatenex.linefortune.android.model;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFEnum.LFFlowNextType;

public class LFFlowchartItemQuestion {
	
	public LFFlowNextType type;
	
	public String question_code;
	
	public String question;
	
	public LFImage stamp;
	
	public List<LFFlowchartItemAnswer> answers;
	
}
