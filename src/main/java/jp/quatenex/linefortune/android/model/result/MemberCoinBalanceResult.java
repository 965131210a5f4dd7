/*
 * Wraps a single LFCoin in coin; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFCoin;

public class MemberCoinBalanceResult {
    public LFCoin coin;
}
