/*
 * Flowchart item detail with its timeline preview and a share URL string.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFFlowchartItem;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;

public class FlowchartItemDetailResult {
    public LFFlowchartItem item;
    public LFTimelinePreview timeline_preview;
    public String share_url;

}
