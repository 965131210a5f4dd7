/*
 * Shows the user's coin balance and two tabbed histories, charges and uses, each hosted as a
 * fragment in a FragmentTabHost. The title bar's right button opens CoinChargeActivity with
 * request code 107. When that screen returns RESULT_OK, which it does after a purchase, this
 * activity starts a fresh copy of itself and finishes, so the balance and both lists are reloaded.
 * The list fragments report network errors back through showErrorFragment, which shows them with
 * the CP theme.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.list.AbstractListFragment;
import jp.quatenex.linefortune.android.fragment.list.MemberCoinChargeListFragment;
import jp.quatenex.linefortune.android.fragment.list.MemberCoinUseListFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.CustomFontButton;
import jp.quatenex.linefortune.android.view.MyCoinBalanceView;

import org.json.JSONObject;

public class CoinManageActivity extends TitleBarActivity
    implements TabHost.OnTabChangeListener, AbstractListFragment.ErrorFragmentListener {

    /**
     * These tags identify the tabs. onTabChanged checks only the charge tag and treats every other
     * tag as the use tab.
     */
    private static final String CHARGE_HISTORY_TAG = "tab_charge";
    private static final String USED_HISTORY_TAG = "tab_use";

    MyCoinBalanceView mCoinBalanceView;
    private FragmentTabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_manage);
        setTitleBarTheme(ThemeType.CP);

        setTitleBarText(R.string.member_title_coin_manage);
        setTitleBarRightText(R.string.my_coin_charge_button);

        mCoinBalanceView = findViewById(R.id.my_coin_balance_view);

        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before addTabs; selected fragments are placed in real_tab_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_tab_content);
        addTabs();

        mTabHost.setOnTabChangedListener(this);

        requestGetCoinBalance();
    }

    @Override
    protected void onTitleBarRightButtonClick(View v) {
        GA.trackEvent(this, Category.CHARGE_BUTTON, Action.TAP);
        // Request code 107 must match the case in onActivityResult, or a purchase would not
        // trigger a reload.
        startActivityForResult(new Intent(this, CoinChargeActivity.class),
                107, LFIntent.TransitionType.SLIDE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // コインチャージ画面から戻った場合
            case 107:
                // Only RESULT_OK triggers a rebuild. A cancelled or purchase-free return leaves
                // the screen as it is.
                if (resultCode == RESULT_OK) {
                    // 購入されていれば画面を作り直す
                    setIsStartedActivity(false);
                    // A new instance is started and this one finished, so every tab and the
                    // balance are fetched fresh instead of being patched in place.
                    startActivityForResult(new Intent(this, getClass()),
                            LFIntent.TransitionType.SLIDE);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals(CHARGE_HISTORY_TAG)) {
            GA.trackEvent(this, Category.CHARGE_HISTORY_TAB, Action.TAP);
        } else {
            GA.trackEvent(this, Category.USED_HISTORY_TAB, Action.TAP);
        }
    }

    /**
     * Adds the charge tab first with the left-rounded background and the use tab second with the
     * right one. Both use 13dip text and the same color selector.
     */
    private void addTabs() {
        TabHost.TabSpec chargeTabSpec = mTabHost.newTabSpec(CHARGE_HISTORY_TAG);
        CustomFontButton charge = new CustomFontButton(this);

        charge.setGravity(Gravity.CENTER);
        charge.setText(R.string.member_tag_charge_history);
        charge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        charge.setBackgroundResource(R.drawable.button_bg_custom_tab_left);
        charge.setTextColor(getResources().getColorStateList(R.drawable.selector_forward_text_color));
        chargeTabSpec.setIndicator(charge);
        mTabHost.addTab(chargeTabSpec, MemberCoinChargeListFragment.class, null);

        TabHost.TabSpec usedTabSpec = mTabHost.newTabSpec(USED_HISTORY_TAG);
        CustomFontButton used = new CustomFontButton(this);
        used.setGravity(Gravity.CENTER);
        used.setText(R.string.member_tag_used_history);
        used.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        used.setBackgroundResource(R.drawable.button_bg_custom_tab_right);
        used.setTextColor(getResources().getColorStateList(R.drawable.selector_forward_text_color));
        usedTabSpec.setIndicator(used);
        mTabHost.addTab(usedTabSpec, MemberCoinUseListFragment.class, null);
    }

    @Override
    public void reloadContent() {
        // Clearing all tabs and adding them again recreates both list fragments, so each one
        // fetches its data again on retry.
        mTabHost.clearAllTabs();
        addTabs();
        requestGetCoinBalance();
    }

    @Override
    public void showErrorFragment(LFApiErrorListener listener, VolleyError error) {
        // The fragment's own error listener renders the error, with the theme fixed to CP to match
        // this screen.
        listener.showErrorForType(ThemeType.CP, error);
    }

    /**
     * 保有しているコイン残高を取得する
     */
    private void requestGetCoinBalance() {
        // Parsed the same way as in CoinChargeActivity. A failure only shows a toast, so both
        // history tabs stay usable.
        LFApiListener listener = new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject response) {
                // レスポンスをLFApiResponseObjectモデルへ変換
                Type type = new TypeToken<LFApiResponse<MemberCoinBalanceResult>>() {
                }.getType();
                Gson gson = new Gson();
                LFApiResponse<MemberCoinBalanceResult> result = gson.fromJson(response.toString(), type);

                // 所持コイン数をセット
                mCoinBalanceView.setCoin(result.result.coin);
            }
        };

        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public void handleError(VolleyError error) {
                showErrorToast(error);
            }
        };

        LFApiClient client = LFApiClient.getInstance();
        client.getCoinBalance(listener, errorListener);
    }
}
