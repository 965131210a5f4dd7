package jp.quatenex.common.android.notice;

/**
 * The app's listener of the notice SDK: told when showing notices ended without a notice screen,
 * and handed the links of notices that point into the app.
 */
public abstract class AbstractAldaVanListener {
  public void onFinishShowNotifications() {
  }

  public void onReceiveAppLink(String appUrl) {
  }
}
