/*
 * Generated ButterKnife binder for NotificationSettingActivity. It looks up the two switch fields
 * and the two setting buttons by resource ID, stores the switches in the activity's
 * package-visible fields, and sends each button's clicks to the matching handler. The reset method
 * clears the switch fields again.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.view.SwitchView;

public class NotificationSettingActivity$$ViewInjector implements butterknife.ButterKnife.Injector<NotificationSettingActivity> {
  public void inject(Finder finder, final NotificationSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427460, "field 'mSystemNotificationSettingSwitch'");
    target.mSystemNotificationSettingSwitch = (SwitchView) view;
    view = finder.findRequiredView(source, 2131427462, "field 'mForumNotificationSettingSwitch'");
    target.mForumNotificationSettingSwitch = (SwitchView) view;
    view = finder.findRequiredView(source, 2131427461, "method 'onForumNotificationClick'");
    // Clicks pass through ButterKnife's debouncing wrapper before reaching the handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onForumNotificationClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131427459, "method 'onSystemNotificationClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onSystemNotificationClick(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public void reset(NotificationSettingActivity target) {
    target.mSystemNotificationSettingSwitch = null;
    target.mForumNotificationSettingSwitch = null;
  }
}
