/*
 * Base for minimal items that adds a minimal payment record to the common item fields.
 */
package jp.quatenex.linefortune.android.model;

public class LFItemMinimumCommon extends AbstractLFItem {

	private static final long serialVersionUID = 6514914820179302070L;

	public LFPaymentMinimum payment;

}
