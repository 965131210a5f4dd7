/*
 * Page of chemistry results held as public fields with no logic: a pager, the minimal result
 * entries and an expected share bonus.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFChemistryResultMinimum;
import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFPager;

public class ChemistryItemResultListResult {
    public LFPager pager;
    public List<LFChemistryResultMinimum> divine_results;
    public LFExpectedBonus expected_share_bonus;
}
