package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;
import jp.quatenex.linefortune.android.page.launch.StartMain;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D7: buying an authentic item with the coins the server keeps (welcome coins: 300). */
@RunWith(AndroidHostRunner.class)
public class AuthenticCoinJobsTest {
    private FortuneServer server;
    private String token;

    @Before
    public void logIn() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        token = StartMain.checkIn(server.port(), "authentic-coin-buyer");
        // The user filled in the profiles the items ask for before.
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", token, "{\"firstName\":\"Hana\",\"birthDay\":\"1990-04-01\",\"gender\":\"FEMALE\"}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int balance() throws Exception {
        String coin = JobScreens.call(server.port(), "GET", "/v1/my/coin", token, null);
        return JsonParser.parseString(coin).getAsJsonObject().getAsJsonObject("result").get("totalCoin").getAsInt();
    }

    @Test
    public void buyingAPaidItemSpendsItsPriceAndOpensTheResult() throws Exception {
        // Item 1002 (300 coins) reads the user and a partner.
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", token, "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"MALE\"}");

        Activity result = JobScreens.buy(JobScreens.openLink("linefortune://authentic/item?itemid=1002"));

        assertEquals(ZenbeviaResultActivity.class, result.getClass());
        assertEquals(0, balance());
    }

    @Test
    public void shortBalanceShowsTheCoinChargeDialogAndSpendsNothing() throws Exception {
        // Item 1003 costs 500 coins.
        Activity profile = JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1003"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(profile.getString(R.string.menudetailpopup_title_confirmbuycoin), shadowOf(dialog).getTitle().toString());
        // The dialog names the coins missing, as the server's purchase info counts them.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_missing_coin)).getText().toString().endsWith("200"));
        assertEquals(300, balance());
    }
}
