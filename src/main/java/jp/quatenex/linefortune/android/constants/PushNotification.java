/*
 * Push notification categories; each carries a fixed tag string set once in its constructor and
 * returned by getTag.
 */
package jp.quatenex.linefortune.android.constants;

public enum PushNotification {
    SYSTEM("important-information"),
    FORUM("forum-information");

    private String tag;

    private PushNotification(String tag){
        this.tag = tag;
    }

    public final String getTag(){
        return tag;
    }
}
