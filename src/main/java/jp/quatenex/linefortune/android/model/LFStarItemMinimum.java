/*
 * A star (horoscope) item as lists and results name it.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFStarItemMinimum extends LFItemMinimumCommon {
    private static final long serialVersionUID = 1L;
    public String description;
    public LFService parent_service;
    public String prefetch_url;
    public String result_url;
}
