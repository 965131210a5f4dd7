/*
 * One chemistry result with its minimal item, recommendations and expected share bonus; all are
 * public fields, so any may be null when unset.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFChemistryResult;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFRecommendation;

public class ChemistryItemResultResult {
    public LFChemistryResult divine_result;
    public LFExpectedBonus expected_share_bonus;
    public List<LFRecommendation> recommendations;
    public LFCpItemMinimum item;
}
