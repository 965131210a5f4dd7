/*
 * Serializable pair of a chemistry result summary and its minimal item.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFChemistryResultMinimum;
import jp.quatenex.linefortune.android.model.LFChemistryResultSummary;

public class ChemistryItemResultSummaryResult implements Serializable {
    /**
     * Must stay unchanged so that previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = 7353268857619643294L;
    public LFChemistryResultSummary divine_result;
    public LFChemistryResultMinimum item;
}
