/*
 * Counts responses to the notification-settings request in which system push notifications are
 * disabled, keeping the count as the app launch count in preferences. When the count reaches 20,
 * it posts a NotificationRecommenderEvent on the bus. The single static instance forwards every
 * response to the listener given to register before counting.
 */
package jp.quatenex.linefortune.android;

import jp.quatenex.linefortune.android.constants.PushNotification;
import jp.quatenex.linefortune.android.event.NotificationRecommenderEvent;
import jp.quatenex.linefortune.android.model.result.MemberSettingsNotificationListResult;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class NotificationRecommender implements Session.ResponseListener {
    private static NotificationRecommender instance;

    private Session.ResponseListener listener;

    static {
        instance = new NotificationRecommender();
    }

    /**
     * Setting the count back to 0 restarts counting. Once it reaches 20, it stops increasing until
     * reset.
     */
    public static void resetCount() {
        PreferenceUtils.setAppLaunchCount(0);
    }

    public static void register(Session.ResponseListener listener) {
        // Only the most recently registered listener receives forwarded responses.
        instance.listener = listener;
        FortuneClient.notificationSettingsList().execute(instance);
    }

    @Override
    public void onResponse(Session session, Response response) {
        listener.onResponse(session, response);
        int count = PreferenceUtils.getAppLaunchCount();
        MemberSettingsNotificationListResult result
                = response.getResult(MemberSettingsNotificationListResult.class);
        boolean isDisabled = result.isDisabled(PushNotification.SYSTEM);
        // Example: a count of 19 with notifications disabled becomes 20 and posts the event once.
        // At 20 the condition fails, so the event is not posted again.
        if (count < 20 && isDisabled) {
            PreferenceUtils.setAppLaunchCount(++count);
            if (count >= 20) {
                BusHolder.post(new NotificationRecommenderEvent());
            }
        }
    }
}
