/*
 * Wraps one timeline preview.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFTimelinePreview;

public class FeatureItemPreviewTimelineResult {
    public LFTimelinePreview timeline_preview;
}
