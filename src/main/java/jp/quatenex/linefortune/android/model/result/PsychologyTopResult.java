/*
 * Holds three LFFlowchartPagerItem sections (free_item, latest_item and priced_item), each a list
 * with its own pager, plus todays_special and a stamp image.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFFlowchartItemMinimum;
import jp.quatenex.linefortune.android.model.LFFlowchartOrOnestepItemMinimum;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.model.LFPager;

public class PsychologyTopResult {
    public LFFlowchartPagerItem free_item;
    public LFFlowchartPagerItem latest_item;
    public LFFlowchartItemMinimum todays_special;
    public LFImage stamp;
    public LFFlowchartPagerItem priced_item;

    /**
     * Non-static inner class, so each instance needs, and keeps a reference to, an enclosing
     * PsychologyTopResult.
     */
    public class LFFlowchartPagerItem {
        public List<LFFlowchartOrOnestepItemMinimum> items;
        public LFPager pager;
    }
}
