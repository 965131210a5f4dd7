/*
 * Holds a discounted price as a boxed Integer, which can be null when no discount is set.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFItemDiscount implements Serializable {

	private static final long serialVersionUID = -4091045312903315667L;

	public Integer discounted_price;

}
