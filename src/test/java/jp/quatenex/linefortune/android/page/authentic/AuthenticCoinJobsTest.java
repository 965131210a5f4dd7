package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.widget.CoroutineProgressDialog;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.ad.FreeCoinActivity;
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D7: buying an authentic item with the coins the server keeps (welcome coins: 300). */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticCoinJobsTest {
    @Rule
    public final JobServer server = new JobServer("authentic-coin-buyer");

    @Before
    public void logIn() throws Exception {
        // The user filled in the profiles the items ask for before.
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"firstName\":\"Hana\",\"birthDay\":\"1990-04-01\",\"gender\":\"F\"}");
    }

    @Test
    public void buyingAPaidItemSpendsItsPriceAndOpensTheResult() throws Exception {
        // Item 1002 (300 coins) reads the user and a partner.
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"M\"}");

        Activity result = JobScreens.buy(JobScreens.openLink("linefortune://authentic/item?itemid=1002"));

        assertEquals(ZenbeviaResultActivity.class, result.getClass());
        assertEquals(0, server.coins());
    }

    @Test
    public void missingNameKeepsSeeResultOffAndSpendsNothing() throws Exception {
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"firstName\":\"\",\"birthDay\":\"1990-04-01\",\"gender\":\"F\"}");
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"M\"}");

        Activity profile = JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1002"));

        // See result stays off while the user's name is missing: the touch on it buys nothing.
        app.databinding.ProfileBinding form = androidx.databinding.DataBindingUtil.getBinding(profile.findViewById(R.id.container));
        assertFalse(form.saveButton.isEnabled());
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals(300, server.coins());
    }

    @Test
    public void shortBalanceShowsTheCoinChargeDialogAndSpendsNothing() throws Exception {
        // The user spent the 300 welcome coins before (item 1005 twice, 150 coins each); item 1002 costs 300.
        for (int i = 0; i < 2; i++) JobScreens.call(server.port(), "POST", "/v1/fortunes/authentic/items/1005", server.token(), "{\"myProfile\":{\"birthDay\":\"1990-04-01\"}}");
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"M\"}");
        Activity profile = JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1002"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(profile.getString(R.string.menudetailpopup_title_confirmbuycoin), shadowOf(dialog).getTitle().toString());
        // The dialog names the coins missing, as the server's purchase info counts them, after the coin icon ($).
        assertEquals("Coins short: $300", OnScreen.seen((TextView) dialog.findViewById(R.id.tv_missing_coin)).getText().toString());
        // Each number says what it is: the user's coins, and the smallest pack that covers 300 (500 coins, 20 bonus, 490 yen).
        OnScreen.picture(dialog, "d7-coin-shortage");
        assertEquals(profile.getString(R.string.purchase_required_coin_title), OnScreen.seen((TextView) dialog.findViewById(R.id.tv_coin_have)).getText().toString());
        assertEquals("0", OnScreen.seen((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString());
        assertTrue(JobScreens.shows(dialog.findViewById(R.id.cl_min_coin), profile.getString(R.string.coin_dialog_min_pack)));
        assertEquals("500", OnScreen.seen((TextView) dialog.findViewById(R.id.tv_min_coin)).getText().toString());
        assertTrue(JobScreens.shows(dialog.findViewById(R.id.cl_min_coin), profile.getString(R.string.menudetailpopup_desc_price)));
        assertEquals("Includes 20 bonus coins", OnScreen.seen((TextView) dialog.findViewById(R.id.include_tv_discounted)).getText().toString());
        assertEquals("¥490", OnScreen.seen((TextView) dialog.findViewById(R.id.tv_min_price)).getText().toString());

        // "Get free coins" opens the free coins screen.
        TextView free = dialog.findViewById(R.id.tv_coin_free);
        assertEquals(profile.getString(R.string.home_get_free_coins), OnScreen.seen(free).getText().toString());
        OnScreen.tap(free);
        assertFalse(dialog.isShowing());
        Activity freeCoins = JobScreens.next(profile);
        assertEquals(FreeCoinActivity.class, freeCoins.getClass());
        assertNotNull(shadowOf((WebView) freeCoins.findViewById(R.id.wv_main)).getLastLoadedUrl()); // it loads the offer page

        // Back on the profile, the user orders again and taps the pack's price: that pack's purchase starts (the store
        // stand-in answers unpaid, the user is told why) and no coins are added.
        app.databinding.ProfileBinding form = androidx.databinding.DataBindingUtil.getBinding(profile.findViewById(R.id.container));
        OnScreen.tap(form.saveButton);
        JobScreens.waitForServer();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        OnScreen.tap(again.findViewById(R.id.tv_min_price));
        assertFalse(again.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(CoroutineProgressDialog.class, progress.getClass());
        for (int i = 0; i < 10 && (progress.isShowing() || ShadowToast.getTextOfLatestToast() == null); i++) JobScreens.waitForServer();
        assertFalse(progress.isShowing());
        assertEquals(profile.getString(R.string.billing_message_not_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.List.of("coin_500"), server.server().reservedProducts()); // that pack's order, reserved with the server
        assertEquals(0, server.coins());
    }
}
