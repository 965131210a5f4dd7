/*
 * Serializable page of LFNotification items in notifications with the pager for that page; no
 * ordering or filtering happens here.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFNotification;
import jp.quatenex.linefortune.android.model.LFPager;

public class NotificationListResult implements Serializable {

    private static final long serialVersionUID = -6874207737962464227L;
    public List<LFNotification> notifications;
    public LFPager pager;
}
