/*
 * Serializable holder that pairs one LFForumEntry with an LFExpectedBonus in expected_review_bonus
 * and a recommendations list. With no constructor, every reference field stays null until
 * assigned.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFRecommendation;

public class ForumEntryDetailResult implements Serializable {
    
    private static final long serialVersionUID = -6013887927423773027L;
    public LFForumEntry entry;
    public LFExpectedBonus expected_review_bonus;
    public List<LFRecommendation> recommendations;
}
