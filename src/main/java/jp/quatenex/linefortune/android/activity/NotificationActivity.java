/*
 * Shows a pushed message as a two-button dialog hosted by this activity. onCreate reads the title,
 * message, screen-off flag and target URL from the intent and adds an AlertDialogFragment, whose
 * button clicks come back through AlertDialogClickListener. The positive button opens mNextUrl and
 * the negative button only closes. Both dismiss the dialog and finish the activity.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;

public class NotificationActivity extends BaseActivity
  implements AlertDialogFragment.AlertDialogClickListener
{
  /**
   * Read once in onCreate from the url extra and used only by the positive button.
   */
  private String mNextUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String title = getIntent().getStringExtra("dialog_title");
    String message = getIntent().getStringExtra("dialog_message");
    // Defaults to false, so an intent without this extra gets neither the black background nor the
    // window flags.
    boolean screenOff = getIntent().getBooleanExtra("dialog_is_screen_off", false);
    this.mNextUrl = getIntent().getStringExtra("url");
    if (screenOff)
    {
      // Black background; show over the lock screen, turn the screen on, full screen
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
          | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
          | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
          | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(title, message, getString(2131034388), getString(2131034387));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Added with a null tag and no container view, so the fragment appears only as a dialog.
    transaction.add(dialogFragment, null);
    transaction.commit();
  }

  @Override
  public void onNegativeButtonClick(DialogInterface dialog)
  {
    dialog.dismiss();
    finish();
  }

  @Override
  public void onPositiveButtonClick(DialogInterface dialog)
  {
    EasyTrackerUtils.sendEvent("scheme", "push", this.mNextUrl);
    Uri uri = Uri.parse(this.mNextUrl);
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // If the scheme equals this string resource, the intent is marked is_push_notification and
    // started for a result with the MODAL transition code. Any other scheme gets a plain
    // ACTION_VIEW start.
    if (uri.getScheme().equals(getString(2131034776)))
    {
      intent.putExtra("is_push_notification", true);
      startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }
    else
    {
      startActivity(intent);
    }
    dialog.dismiss();
    finish();
  }

  @Override
  public void reloadContent()
  {
  }
}
