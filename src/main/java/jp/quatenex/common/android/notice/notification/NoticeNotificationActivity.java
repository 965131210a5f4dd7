/*
 * Activity that hosts a NoticeController and forwards its lifecycle callbacks and key presses to
 * it. The controller is created in onCreate, so every later callback depends on that step having
 * run.
 */
package jp.quatenex.common.android.notice.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import app.notice.NoticeController;

public class NoticeNotificationActivity extends Activity
{
    private NoticeController noticeScreen = null;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The controller receives this activity and the saved state so that it can build the
        // notice screen.
        noticeScreen = new NoticeController(this);
        noticeScreen.onCreateNotice(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        noticeScreen.onDestroyNotice();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns true when the controller consumes the key; otherwise the default Activity key
        // handling runs.
        if (noticeScreen.onKeyBack(keyCode, event))
        {
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        noticeScreen.onPauseNotice();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        noticeScreen.onResumeNotice();
    }
}
