/*
 * One kind of push notification and whether the member turned it off.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFNotificationSetting implements Serializable {
    private static final long serialVersionUID = 1L;
    public String code;
    public boolean is_disabled;
}
