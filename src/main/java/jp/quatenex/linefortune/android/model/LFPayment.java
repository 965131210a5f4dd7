/*
 * Price of an item on its detail page, with the endpoint (path under AppConfig.baseUrl) that buys it.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPayment extends LFPaymentMinimum {
    private static final long serialVersionUID = 1L;
    public String endpoint;
}
