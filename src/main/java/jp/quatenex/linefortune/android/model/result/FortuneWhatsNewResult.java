/*
 * Serializable what's-new tab data; unread_count is a primitive int that reads 0 when unset.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFTabWhatsNew;

public class FortuneWhatsNewResult implements Serializable {
    private static final long serialVersionUID = -5561929720910393428L;

    public LFTabWhatsNew tab_whatsnew;
    public int unread_count;
}
