/*
 * Wraps the first question of a flowchart item.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFFlowchartItemQuestion;

public class FlowchartItemFirstQuestionResult {
    public LFFlowchartItemQuestion first_question;
}
