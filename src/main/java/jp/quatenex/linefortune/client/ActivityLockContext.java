/*
 * Keeps a screen locked (its loading dialog up, so nothing can be tapped) while work that is not a
 * session request runs, e.g. preparing images before a post.
 */
package jp.quatenex.linefortune.client;

import android.app.Activity;

import jp.quatenex.linefortune.android.activity.BaseActivity;

public class ActivityLockContext {

    private final Activity activity;
    private boolean locked;

    public ActivityLockContext(Activity activity) {
        this.activity = activity;
    }

    public void showLock() {
        showLockNow();
    }

    public void showLockNow() {
        if (!locked && activity instanceof BaseActivity) {
            ((BaseActivity) activity).onStartLoading();
            locked = true;
        }
    }

    public void hideLock() {
        if (locked && activity instanceof BaseActivity) ((BaseActivity) activity).onFinishLoading();
        locked = false;
    }
}
