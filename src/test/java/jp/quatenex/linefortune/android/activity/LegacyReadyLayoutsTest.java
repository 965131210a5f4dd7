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

/** L14, L17: older screens whose layouts now hold the views their injectors and code look up, opened from the older my page's rows. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyReadyLayoutsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    @Test
    public void l14_coinManageShowsTheBalanceAndTheUsedHistoryTab() {
        legacy("cp/item/buy", "item_code=i1002"); // a priced item bought: its coins are in the used history
        String total = at(legacy("member/coin/balance", null), "coin.total");
        CoinManageActivity coins = (CoinManageActivity) myPageRow(R.string.old_mypage_coin_manage); // the my page's Coins row
        assertShows(coins, total);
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
        android.app.Activity about = myPageRow(R.string.old_mypage_more_contents);
        assertTrue(about instanceof AboutAppActivity);
        android.app.Activity terms = LegacyScreens.tap(about, about.getString(R.string.old_about_terms));
        assertTrue(terms instanceof WebViewActivity);
        OnScreen.tap(terms.findViewById(R.id.title_bar_right_button_img)); // its close
        assertTrue(terms.isFinishing());
        // the News row: the notice board under its heading
        android.app.Activity news = myPageRow(R.string.old_mypage_notice);
        assertShows(news, news.getString(R.string.global_title_notice));
    }

    /** The screen a row of the older my page (BootActivity's my page tab) opens. */
    private static android.app.Activity myPageRow(int word) {
        BootActivity boot = launch(BootActivity.class, new android.content.Intent().putExtra("tab_index", BootActivity.MYPAGE_TAB_INDEX));
        return LegacyScreens.tap(boot, boot.getString(word));
    }
}
