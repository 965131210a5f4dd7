/*
 * Extends a forum entry with its payment record, so history items carry every entry field plus the
 * payment.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumHistory extends LFForumEntry implements Serializable {

	private static final long serialVersionUID = 1360018791449314156L;
	
	public LFPaymentRecord payment_record;

}
