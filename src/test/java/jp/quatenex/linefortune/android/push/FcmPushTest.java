/*
 * Checks that a Firebase data message given to the app's messaging service becomes exactly one
 * posted notification. Its text must come from the message's content field. Its tap intent must
 * target GatewayActivity and carry the message's url field as its data. Robolectric builds the
 * service, the test calls it with the message directly, and the result is read back from the
 * notification manager's shadow.
 */
package jp.quatenex.linefortune.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import jp.quatenex.linefortune.android.page.scheme.GatewayActivity;
import jp.quatenex.linefortune.android.push.LineFortuneFcmService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job I1: a push from Firebase becomes a notification whose tap opens the gateway with the push's link. */
@RunWith(AndroidHostRunner.class)
public class FcmPushTest {

    @Test
    public void pushShowsANotificationThatOpensItsLink() {
        LineFortuneFcmService service = Robolectric.setupService(LineFortuneFcmService.class);
        // Only data pairs are set, with no notification payload.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm").addData("content", "Your reading is ready").addData("url", "linefortune://my").build();

        service.onMessageReceived(message);

        Context app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your reading is ready", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The wrapped Intent is read through the PendingIntent's Robolectric shadow, because a
        // real PendingIntent does not expose the intent it holds.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(GatewayActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("linefortune://my", tap.getDataString());
    }
}
