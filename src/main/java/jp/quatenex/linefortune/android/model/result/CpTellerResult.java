/*
 * Wraps a single teller record.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFCpTeller;

public class CpTellerResult {
    public LFCpTeller teller;
}
