/*
 * An item the member paid for, with the payment.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPaidItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public LFItemMinimum item;
    public LFPaymentRecord payment_record;
}
