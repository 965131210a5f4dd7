/*
 * Coin list response whose String status is checked with equals against STATUS_OK or STATUS_ERROR,
 * alongside error details and the item list.
 */
package jp.quatenex.linefortune.android.model.billing;

import java.util.List;

public class LFBillingCoinListResponse {
    public static final String STATUS_OK = "0";
    public static final String STATUS_ERROR = "1";

    public String status;
    public String errorCode;
    public String msg;
    public List<LFBillingCoinItem> items;
}
