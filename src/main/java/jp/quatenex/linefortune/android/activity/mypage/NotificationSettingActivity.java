/*
 * Loads the user's push-notification settings into two switches and lets the user change each one
 * separately. Switching on sends the request right away. Switching off first shows a confirmation
 * dialog, and the request is sent from onPositiveButtonClick. A switch changes only inside the
 * response listener of its own request. After that, device push registration is kept in step:
 * every successful enable registers, and unregistering happens only once both switches are off.
 * Both tap handlers share a throttled offline check and a single reused toast.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import jp.quatenex.linefortune.android.NotificationRecommender;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.constants.PushNotification;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment.AlertDialogClickListener;
import jp.quatenex.linefortune.android.model.result.MemberSettingsNotificationListResult;
import jp.quatenex.linefortune.android.service.push.GCMRegistrarUtil;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.SwitchView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class NotificationSettingActivity extends BaseActivity implements AlertDialogClickListener, Session.ResponseListener {

    /**
     * Filled by the generated view injector during ButterKnife.inject in onCreate, so it is null
     * before that call.
     */
    @InjectView(R.id.forum_notification_setting_switch)
    SwitchView mForumNotificationSettingSwitch;

    @InjectView(R.id.system_notification_setting_switch)
    SwitchView mSystemNotificationSettingSwitch;

    /**
     * Kept so onPositiveButtonClick can tell which confirmation dialog was accepted, by comparing
     * it against each fragment's dialog.
     */
    private AlertDialogFragment mForumFragment;
    private AlertDialogFragment mSystemFragment;

    /**
     * Time of the last offline toast, used to throttle it; it starts at 0, so the first offline
     * tap always shows the toast.
     */
    private long mLastShowToastTime;

    /**
     * The single toast currently on screen, cancelled before a new one is shown.
     */
    private Toast mNotificationToast;

    private final static int NETWORK_CHECK_INTERVAL = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notification);
        ButterKnife.inject(this);

        ActivityTitleView mActivityTitleView = ButterKnife.findById(this, R.id.activity_title);
        mActivityTitleView.setRightActivity(this);

        // Fetches the current settings. The result comes back through this class's onResponse,
        // which sets both switches' initial state.
        Session session = FortuneClient.notificationSettingsList();
        session.attach(this);
        session.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
        session.execute(this);

    }

    @OnClick(R.id.forum_notification_setting_button)
    public void onForumNotificationClick(View v) {
        if (!checkNetworkConnection()) {
            return;
        }

        // A checked switch means the user is turning it off, which needs confirmation. An
        // unchecked switch is enabled straight away with no dialog.
        if (mForumNotificationSettingSwitch.isChecked()) {
            mForumFragment = AlertDialogFragment.newInstance(null,
                    getString(R.string.notification_setting_off_message_forum),
                    getString(R.string.common_set), getString(R.string.common_dont_set));
            FragmentUtils.showDialog(getSupportFragmentManager(), mForumFragment);
        } else {
            GA.trackEventWithLabel(this, Category.NOTIFICATION_FROM_FORUM, Action.TAP, "オンに設定");
            Session session = FortuneClient.enableNotificationSetting(PushNotification.FORUM);
            session.attach(this);
            session.execute(new Session.ResponseListener() {

                @Override
                public void onResponse(Session session, Response response) {
                    // The switch flips only after the server replies, so a request that fails
                    // leaves the shown state unchanged.
                    mForumNotificationSettingSwitch.turnOn();
                    // Every successful enable registers again, even if the other notification type
                    // was already on.
                    GCMRegistrarUtil.register(NotificationSettingActivity.this);
                    showNotificationToast(R.string.notification_status_on_message);
                }
            });
        }
    }

    /**
     * Returns false whenever the device is offline, but shows the toast at most once every
     * NETWORK_CHECK_INTERVAL ms. For example, offline taps at 10000, 12000 and 14500 show a toast
     * at 10000, skip 12000 (2000 ms later) and show at 14500 (4500 ms later).
     */
    private boolean checkNetworkConnection() {
        if (!NetworkUtils.isConnected(this)) {
            long now = System.currentTimeMillis();
            if (now - mLastShowToastTime > NETWORK_CHECK_INTERVAL) {
                Toast.makeText(this, R.string.network_disconnected_message,
                        Toast.LENGTH_LONG).show();
                mLastShowToastTime = now;
            }
            return false;
        }
        return true;
    }

    @OnClick(R.id.system_notification_setting_button)
    public void onSystemNotificationClick(View v) {
        if (!checkNetworkConnection()) {
            return;
        }

        if (mSystemNotificationSettingSwitch.isChecked()) {
            mSystemFragment = AlertDialogFragment.newInstance(null,
                    getString(R.string.notification_setting_off_message_system),
                    getString(R.string.common_set), getString(R.string.common_dont_set));
            FragmentUtils.showDialog(getSupportFragmentManager(), mSystemFragment);
        } else {
            GA.trackEventWithLabel(this, Category.NOTIFICATION_FROM_SYSTEM, Action.TAP, "オンに設定");
            Session session = FortuneClient.enableNotificationSetting(PushNotification.SYSTEM);
            session.attach(this);
            session.execute(new Session.ResponseListener() {

                @Override
                public void onResponse(Session session, Response response) {
                    mSystemNotificationSettingSwitch.turnOn();
                    GCMRegistrarUtil.register(NotificationSettingActivity.this);
                    showNotificationToast(R.string.notification_status_on_message);
                }
            });
        }
    }

    /**
     * Cancelling the previous toast keeps quick repeated toggles from stacking up a queue of
     * messages.
     */
    final void showNotificationToast(int stringId) {
        if (mNotificationToast != null) {
            mNotificationToast.cancel();
        }
        mNotificationToast = Toast.makeText(this, stringId, Toast.LENGTH_SHORT);
        mNotificationToast.show();
    }

    /**
     * Declining leaves the switch and server setting untouched, so there is nothing to do.
     */
    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
    }

    /**
     * Only the settings-list session from onCreate uses this listener. The enable and disable
     * sessions each have their own anonymous listener.
     */
    @Override
    public void onResponse(Session session, Response response) {

        MemberSettingsNotificationListResult result = response
                .getResult(MemberSettingsNotificationListResult.class);

        // setEnabledDefault is used here, not turnOn/turnOff, to apply the server's stored state
        // when the screen opens.
        mSystemNotificationSettingSwitch.setEnabledDefault(result
                .isEnabled(PushNotification.SYSTEM));
        mForumNotificationSettingSwitch.setEnabledDefault(result
                .isEnabled(PushNotification.FORUM));
    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog) {
        // Identity comparison against each fragment's current dialog. If neither fragment is set
        // or neither dialog matches, the click is ignored.
        if (mSystemFragment != null && dialog == mSystemFragment.getDialog()) {
            GA.trackEventWithLabel(this, Category.NOTIFICATION_FROM_SYSTEM, Action.TAP,
                    "オフに設定");
            Session session = FortuneClient.disableNotificationSetting(PushNotification.SYSTEM);
            session.attach(this);
            session.execute(new Session.ResponseListener() {

                @Override
                public void onResponse(Session session, Response response) {
                    mSystemNotificationSettingSwitch.turnOff();
                    showOffMessageAndUnregister();
                    // Only turning off system notifications resets the recommender count; turning
                    // off forum notifications does not.
                    NotificationRecommender.resetCount();
                }

			});
		} else if (mForumFragment != null && dialog == mForumFragment.getDialog()) {
            GA.trackEventWithLabel(this, Category.NOTIFICATION_FROM_FORUM, Action.TAP,
                    "オフに設定");
            Session session = FortuneClient.disableNotificationSetting(PushNotification.FORUM);
            session.attach(this);
            session.execute(new Session.ResponseListener() {

                @Override
                public void onResponse(Session session, Response response) {
                    mForumNotificationSettingSwitch.turnOff();
                    showOffMessageAndUnregister();
                }
            });
        }
    }

    /**
     * Must run after the switch's turnOff, because isAllNotificationOff reads the switch states.
     * For example, if system is turned off while forum is still on, the device stays registered.
     */
    final void showOffMessageAndUnregister() {
        showNotificationToast(R.string.notification_status_off_message);
        if (isAllNotificationOff()) {
            GCMRegistrarUtil.unregister(this);
        }
    }

	private boolean isAllNotificationOff() {
		return !mSystemNotificationSettingSwitch.isChecked()
				&& !mForumNotificationSettingSwitch.isChecked();
	}

    @Override
    public void reloadContent() {

    }
}
