/*
 * One answer choice for a flowchart question; the score is kept as a string.
 */
package jp.quatenex.linefortune.android.model;

public class LFFlowchartItemAnswer {
	
	public String answer_code;
	
	public String answer;
	
	public String score;
	
}
