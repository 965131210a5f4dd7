/*
 * Wraps the next step of a flowchart item.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFFlowchartItemNextStep;

public class FlowchartItemNextResult {
    public LFFlowchartItemNextStep next_step;
}
