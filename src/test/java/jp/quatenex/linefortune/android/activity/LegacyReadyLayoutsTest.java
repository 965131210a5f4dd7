package jp.quatenex.linefortune.android.activity;

import jp.quatenex.linefortune.android.activity.mypage.AboutAppActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinChargeActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinManageActivity;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.at;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.launch;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.legacy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L14, L17: older screens whose layouts now hold the views their injectors and code look up. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyReadyLayoutsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    /** The older start's my page tab, as a member opens it. */
    static BootActivity myPage() {
        return launch(BootActivity.class, new android.content.Intent().putExtra("tab_index", BootActivity.MYPAGE_TAB_INDEX));
    }

    @Test
    public void l14_coinManageShowsTheBalanceAndTheUsedHistoryTab() {
        legacy("cp/item/buy", "item_code=i1002"); // a priced item bought: its coins are in the used history
        String total = at(legacy("member/coin/balance", null), "coin.total");
        BootActivity my = myPage();
        CoinManageActivity coins = (CoinManageActivity) LegacyScreens.tap(my, my.getString(R.string.old_mypage_coin_manage)); // the my page's coins row
        assertShows(coins, total);
        assertShows(coins, at(legacy("member/coin/charge/list", null), "charges.0.title")); // the added history first (the welcome bonus)
        LegacyScreens.tapTab(coins, 1);
        assertEquals("jp.quatenex.linefortune.android.fragment.list.MemberCoinUseListFragment",
                coins.getSupportFragmentManager().findFragmentById(R.id.real_tab_content).getClass().getName());
        assertShows(coins, at(legacy("member/coin/use/list", null), "payments.0.title"));
        // the title bar's Buy coins opens the charge screen: the balance and its notes readable
        android.app.Activity charge = LegacyScreens.tap(coins, coins.getString(R.string.my_coin_charge_button));
        assertTrue(charge instanceof CoinChargeActivity);
        assertShows(charge, charge.getString(R.string.coin_charge_heading));
        assertShows(charge, charge.getString(R.string.coin_charge_faq));
        assertTrue("the payments link opens its page", LegacyScreens.tap(charge, charge.getString(R.string.coin_charge_contact)) instanceof WebViewActivity);
        assertEquals(total, OnScreen.seen((android.widget.TextView) charge.findViewById(R.id.coin_balance_total)).getText().toString());
    }

    @Test
    public void l17_aboutAppRowOpensTheTermsPage() {
        BootActivity my = myPage();
        android.app.Activity about = LegacyScreens.tap(my, my.getString(R.string.old_mypage_more_contents)); // the my page's last row
        assertTrue(about instanceof AboutAppActivity);
        assertShows(about, about.getString(R.string.old_about_follow_on_twitter)); // its rows down to the last
        assertTrue("a user's build shows no test menu", !LegacyScreens.shows(about.getWindow().getDecorView(), about.getString(R.string.old_about_logout)));
        android.app.Activity terms = LegacyScreens.tap(about, about.getString(R.string.old_about_terms));
        assertTrue(terms instanceof WebViewActivity);
        OnScreen.picture(terms, "l17-terms");
        OnScreen.tap(terms.findViewById(R.id.title_bar_right_button_img)); // its close cross
        assertTrue("the cross closes the page", terms.isFinishing());
        // the News row: the notice board under its heading
        my = myPage();
        android.app.Activity news = LegacyScreens.tap(my, my.getString(R.string.old_mypage_notice));
        assertShows(news, news.getString(R.string.global_title_notice));
    }
}
