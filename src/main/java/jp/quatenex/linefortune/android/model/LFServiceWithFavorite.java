/*
 * A service in the member's favourite-service settings, with its favourite flag and notification.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFServiceWithFavorite extends LFServiceCommon {
    private static final long serialVersionUID = 1L;
    public LFEnum.LFServiceType service_type;
    public boolean is_favorite;
    public LFServiceAlertSetting alert_setting;
    public String notification_message;
}
