/*
 * Daily notification of a favourite service: whether it can be set, whether it is, for which item.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFServiceAlertSetting implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean is_alertable;
    public boolean is_set;
    public LFItemMinimum item;
}
