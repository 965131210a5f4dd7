/*
 * Item carrying its missing required parameters, its payment and its payment history on top of the
 * base item fields.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFItemCommon extends AbstractLFItem implements Serializable {

	private static final long serialVersionUID = 767987617310498722L;
	public LFRequiredParam missing_param;
	public LFPayment payment;
	public LFPaymentHistory payment_history;

}
