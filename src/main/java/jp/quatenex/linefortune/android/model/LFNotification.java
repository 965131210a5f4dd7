/*
 * A notification of the older my page; created_at is the server's local time.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LFNotification implements Serializable {
    private static final long serialVersionUID = 1L;
    public String message;
    public String detail;
    public String uri;
    public boolean has_uri;
    public boolean is_read;
    public String created_at;
    public LFActor actor;

    /** created_at ("yyyy-MM-dd HH:mm:ss") as "5 minutes ago" and the like; unreadable times as given. */
    public String getRelativeCreatededAt(Context context) {
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(created_at).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (Exception e) {
            return created_at;
        }
    }
}
