/*
 * Holds a service's two prices, one for public and one for private entries;
 * LFForumService.getPriceBy picks between them.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumEntryPayment implements Serializable {

    private static final long serialVersionUID = 6589721213213118596L;

    public int public_price;
    public int private_price;

}
