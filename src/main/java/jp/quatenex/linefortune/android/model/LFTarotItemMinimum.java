/*
 * A tarot item as results name it.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFTarotItemMinimum extends LFItemMinimumCommon {
    private static final long serialVersionUID = 1L;

}
