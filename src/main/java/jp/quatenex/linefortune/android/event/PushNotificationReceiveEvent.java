/*
 * Posted on the bus when an older (GCM) push arrives: its title, its URL and whether it was
 * already handled by routing straight to the URL.
 */
package jp.quatenex.linefortune.android.event;

public class PushNotificationReceiveEvent {
    private final String title;
    private final String url;
    private final boolean handled;

    public PushNotificationReceiveEvent(String title, String url, boolean handled) {
        this.title = title;
        this.url = url;
        this.handled = handled;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHandled() {
        return handled;
    }
}
