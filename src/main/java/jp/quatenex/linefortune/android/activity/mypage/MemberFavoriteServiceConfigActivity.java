/*
 * Hosts three tabs for managing favorite services. Two tabs are instances of the same list
 * fragment that differ only by a sort argument, and the third is a delivery list fragment. The tab
 * host attaches each fragment under its tab tag, and tellUpdate, reloadContent and
 * onProfileConfirmed use that tag to find it again through the fragment manager. A change made in
 * one tab is pushed to the others through tellUpdate, so the open tabs show the same favorite
 * state. The title bar's right button opens a dialog that stores the alarm hour in the application
 * object.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment$OnProfileConfirmListener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.MemberFavoriteServiceDeliveryListFragment;
import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment;
import jp.quatenex.linefortune.android.fragment.list.AbstractListFragment;
import jp.quatenex.linefortune.android.fragment.list.MemberFavoriteServiceConfigListFragment;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.view.CustomFontButton;

public class MemberFavoriteServiceConfigActivity extends TitleBarActivity
        implements MemberFavoriteServiceConfigMediator, AlertDialogFragment.AlertDialogClickListener,
            ProfileConfirmFragment$OnProfileConfirmListener, AbstractListFragment.ErrorFragmentListener {

    /**
     * Key for the sort type argument Bundle given to the list fragment; its value is SORT_FAVORITE
     * or SORT_LATEST.
     */
    public static final String ARGS_SORT_TYPE = "sort_type";

    public static final int SORT_FAVORITE = 1;
    public static final int SORT_LATEST = 2;

    private static final String TAB_FAVORITE = "tab_favorite";
    private static final String TAB_LATEST = "tab_latest";
    private static final String TAB_DELIVERY = "tab_delivery";

    /**
     * Matches the order in addTabs, where the delivery tab is added third (favorite 0, latest 1,
     * delivery 2). Reordering the tabs must keep this value in step.
     */
    public static final int DELIVERY_TAB_INDEX = 2;

    private FragmentTabHost mTabHost;

    /**
     * Tabs are added in a fixed order that the tab_index extra and DELIVERY_TAB_INDEX rely on.
     * Each indicator is a custom font button sharing the same text color state list.
     */
    private void addTabs() {
        TabHost.TabSpec favoriteTabSpec = mTabHost.newTabSpec(TAB_FAVORITE);
        CustomFontButton favoriteIndicatorView = new CustomFontButton(this);
        favoriteIndicatorView.setGravity(Gravity.CENTER);
        favoriteIndicatorView.setText(R.string.conf_titleText);
        favoriteIndicatorView.setBackgroundResource(R.drawable.tab_left_background);
        favoriteIndicatorView.setTextColor(getResources().getColorStateList(R.drawable.tab_text_list));
        favoriteTabSpec.setIndicator(favoriteIndicatorView);
        Bundle arg1 = new Bundle();
        arg1.putInt(ARGS_SORT_TYPE, SORT_FAVORITE);
        mTabHost.addTab(favoriteTabSpec, MemberFavoriteServiceConfigListFragment.class, arg1);

        TabHost.TabSpec latestTabSpec = mTabHost.newTabSpec(TAB_LATEST);
        CustomFontButton latestIndicatorView = new CustomFontButton(this);
        latestIndicatorView.setGravity(Gravity.CENTER);
        latestIndicatorView.setText(R.string.conf_titleNew);
        latestIndicatorView.setBackgroundResource(R.drawable.tab_left_background);
        latestIndicatorView.setTextColor(getResources().getColorStateList(R.drawable.tab_text_list));
        latestTabSpec.setIndicator(latestIndicatorView);
        Bundle arg = new Bundle();
        arg.putInt(ARGS_SORT_TYPE, SORT_LATEST);
        mTabHost.addTab(latestTabSpec, MemberFavoriteServiceConfigListFragment.class, arg);

        TabHost.TabSpec deliveryTabSpec = mTabHost.newTabSpec(TAB_DELIVERY);
        CustomFontButton deliveryIndicatorView = new CustomFontButton(this);
        deliveryIndicatorView.setGravity(Gravity.CENTER);
        deliveryIndicatorView.setText(R.string.config_delivery_title);
        deliveryIndicatorView.setBackgroundResource(R.drawable.tab_right_background);
        deliveryIndicatorView.setTextColor(getResources().getColorStateList(R.drawable.tab_text_list));
        deliveryTabSpec.setIndicator(deliveryIndicatorView);
        // The delivery fragment takes no arguments, so null is passed instead of a Bundle.
        mTabHost.addTab(deliveryTabSpec, MemberFavoriteServiceDeliveryListFragment.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_favorite_service_config);
        setTitleBarTheme(ThemeType.CP);
        setTitleBarText(R.string.myprofile_fav_input);
        setTitleBarRightText(R.string.conf_delivery_setting);

        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before addTabs so the tab host knows the fragment manager and the
        // container that shows each tab's fragment.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTabs();
        // Callers may open a given tab through the tab_index extra; without it the favorite tab at
        // index 0 is shown.
        int tabIndex = getIntent().getIntExtra("tab_index", 0);
        mTabHost.setCurrentTab(tabIndex);
        // The listener is set after setCurrentTab, so the initial tab choice sends no analytics
        // event and only later switches do.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equals(TAB_FAVORITE)) {
                    EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", "tab_ranking");
                } else if (tabId.equals(TAB_LATEST)) {
                    EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", "tab_new");
                } else if (tabId.equals(TAB_DELIVERY)) {
                    EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", "tab_delivery");
                }
            }
        });
    }

    @Override
    public void tellUpdate(Fragment from, String serviceCode, boolean isFavored) {
        // findFragmentByTag returns null for a tab whose fragment has not been created yet, and
        // the loop below skips such tabs.
        Fragment[] fragments = {
                getSupportFragmentManager().findFragmentByTag(TAB_FAVORITE),
                getSupportFragmentManager().findFragmentByTag(TAB_LATEST),
                getSupportFragmentManager().findFragmentByTag(TAB_DELIVERY),
        };
        for (int i = 0; i < 3; ++i) {
            Fragment fragment = fragments[i];
            // The fragment that reported the change is skipped. List tabs sync the single service
            // code, while the delivery tab is reset as a whole.
            if (fragment != null && fragment != from) {
                if (fragment instanceof MemberFavoriteServiceConfigListFragment) {
                    ((MemberFavoriteServiceConfigListFragment)fragment).sync(serviceCode, isFavored);
                } else if (fragment instanceof MemberFavoriteServiceDeliveryListFragment) {
                    ((MemberFavoriteServiceDeliveryListFragment)fragment).reset();
                }
            }
        }
    }

    @Override
    public void reloadContent() {
        // Only the fragment of the visible tab is reloaded, dispatched by its type.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
        if (fragment instanceof MemberFavoriteServiceConfigListFragment) {
            ((MemberFavoriteServiceConfigListFragment)fragment).requestListData();
        } else if (fragment instanceof MemberFavoriteServiceDeliveryListFragment) {
            ((MemberFavoriteServiceDeliveryListFragment)fragment).reloadContent();
        }
    }

    @Override
    protected void onTitleBarRightButtonClick(View view) {
        EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", "setting");
        // The stored hour is a numeric string, or null when no time is set.
        String hour = LFApplication.getInstance().getAlarmHour();
        // item 0 is "nothing", so the stored hour is shifted by one
        int selected = 0;
        if (hour != null) {
            // For a stored hour of "7", the dialog preselects item 8.
            selected = Integer.parseInt(hour) + 1;
        }
        String[] items = getResources().getStringArray(R.array.setting_time);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.conf_delivery_setting);
        builder.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", EventLabel.settingTimeLabel("nothing"));
                    GA.trackEventWithLabel(MemberFavoriteServiceConfigActivity.this, Category.NOTIFICATION_TIME_SETTING, Action.TAP, "nothing");
                    // Null clears the alarm hour, which is also the value that makes the dialog
                    // preselect item 0 next time.
                    LFApplication.getInstance().setAlarmHour(null);
                } else {
                    // Reverses the shift: tapping item 8 stores hour "7" and labels both analytics
                    // events with 7.
                    int hour = which - 1;
                    EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", EventLabel.settingTimeLabel(Integer.toString(hour)));
                    GA.trackEventWithLabel(MemberFavoriteServiceConfigActivity.this, Category.NOTIFICATION_TIME_SETTING, Action.TAP, "setting_time_" + hour);
                    LFApplication.getInstance().setAlarmHour(Integer.toString(hour));
                }
                // Single-choice items do not close the dialog by themselves, so it is dismissed
                // after the choice is stored.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onProfileConfirmed() {
        String tag = mTabHost.getCurrentTabTag();
        MemberFavoriteServiceConfigListFragment fragment = (MemberFavoriteServiceConfigListFragment)getSupportFragmentManager().findFragmentByTag(tag);
        // The current tab's fragment is cast to the list fragment type and told that the profile
        // was confirmed.
        fragment.onProfileConfirmed();
    }

    @Override
    public void showErrorFragment(LFApiErrorListener caller, VolleyError error) {
        // Errors are shown in the CP theme, the same theme the title bar is given in onCreate.
        caller.showErrorForType(ThemeType.CP, error);
    }
}
