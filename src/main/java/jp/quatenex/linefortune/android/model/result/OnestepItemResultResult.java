/*
 * Groups an LFOnestepItemMinimum with an LFOnestepItemResult in divine_result, a recommendations
 * list and an LFTimelinePreview, all as plain public fields; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFOnestepItemMinimum;
import jp.quatenex.linefortune.android.model.LFOnestepItemResult;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;

public class OnestepItemResultResult {
    public LFOnestepItemMinimum item;
    public LFOnestepItemResult divine_result;
    public List<LFRecommendation> recommendations;
    public LFTimelinePreview timeline_preview;
}
