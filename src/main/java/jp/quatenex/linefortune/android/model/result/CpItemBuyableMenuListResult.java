/*
 * Serializable holder of a single buyable menu recommendation.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFRecommendation;

public class CpItemBuyableMenuListResult implements Serializable {
    /**
     * Keep fixed to stay compatible with copies serialized earlier.
     */
    private static final long serialVersionUID = 7217194750893608061L;
    public LFRecommendation buyable_menu;
}
