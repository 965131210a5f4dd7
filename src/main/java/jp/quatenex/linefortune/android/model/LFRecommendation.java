/*
 * A recommendation unit: a titled list of services, items or forum entries.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The contents are kept as raw JSON, and the conversion methods below read them as the type the
 * screen needs.
 */
public class LFRecommendation implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public LFImage image;
    public LFEnum.LFContentsType contents_type;
    public LFEnum.LFServiceType service_type;
    public List<LFRecommendationContent> contents;
    public LFPager pager;

    public boolean isForumContent() {
        // A null contents_type gives false.
        return contents_type == LFEnum.LFContentsType.forum_entry;
    }

    /**
     * Each conversion parses every content's JSON again, so each call returns new objects. Null
     * contents yields an empty list, never null.
     */
    public List<LFCpItemMinimum> contentsToCpItemList() {
        List<LFCpItemMinimum> list = new ArrayList<LFCpItemMinimum>();
        if (contents != null) for (LFRecommendationContent c : contents) list.add(c.toLFCpItemMinimum());
        return list;
    }

    public List<LFCpService> contentsToCpServiceList() {
        List<LFCpService> list = new ArrayList<LFCpService>();
        // The list keeps the order of contents, one converted object per content.
        if (contents != null) for (LFRecommendationContent c : contents) list.add(c.toCpService());
        return list;
    }

    public List<LFFlowchartOrOnestepItemMinimum> contentsToFlowchartOrOnestepItemMinimumList() {
        List<LFFlowchartOrOnestepItemMinimum> list = new ArrayList<LFFlowchartOrOnestepItemMinimum>();
        if (contents != null) for (LFRecommendationContent c : contents) list.add(c.toFlowchartOrOnestepItemMinimum());
        return list;
    }
}
