/*
 * Holds the LFNotificationSetting list and decides whether a PushNotification type is disabled by
 * matching each setting's code against the type's tag. isEnabled is simply the inverse of
 * isDisabled.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.constants.PushNotification;
import jp.quatenex.linefortune.android.model.LFNotificationSetting;

public class MemberSettingsNotificationListResult implements Serializable {
    
    private static final long serialVersionUID = 3272174662724434340L;
    public List<LFNotificationSetting> settings;
    
    public boolean isEnabled(PushNotification type) {
        return !isDisabled(type);
    }
    
    public boolean isDisabled(PushNotification type) {
        // a notification without a setting counts as disabled
        boolean isChild = true;
        // On duplicate codes the first match wins. Both settings and each code must be non-null,
        // or the loop throws.
        for (LFNotificationSetting setting : settings) {
            if (setting.code.equals(type.getTag())) {
                isChild = setting.is_disabled; 
                break;
            }
        }

        return isChild;
    }
    
}
