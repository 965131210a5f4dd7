package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity;

import static org.junit.Assert.assertEquals;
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
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"firstName\":\"Hana\",\"birthDay\":\"1990-04-01\",\"gender\":\"FEMALE\"}");
    }

    @Test
    public void buyingAPaidItemSpendsItsPriceAndOpensTheResult() throws Exception {
        // Item 1002 (300 coins) reads the user and a partner.
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"MALE\"}");

        Activity result = JobScreens.buy(JobScreens.openLink("linefortune://authentic/item?itemid=1002"));

        assertEquals(ZenbeviaResultActivity.class, result.getClass());
        assertEquals(0, server.coins());
    }

    @Test
    public void missingNameShowsItsErrorOnTheProfileAndSpendsNothing() throws Exception {
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"firstName\":\"\",\"birthDay\":\"1990-04-01\",\"gender\":\"FEMALE\"}");
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"MALE\"}");

        Activity profile = JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1002"));

        // The user's name field says what is missing (the list redraws once its diff, run in the background, is done), and nothing is bought.
        String missing = profile.getString(R.string.common_errormessage_input);
        for (int i = 0; i < 10 && !JobScreens.shows(profile, missing); i++) JobScreens.waitForServer();
        assertTrue(JobScreens.shows(profile, missing));
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals(300, server.coins());
    }

    @Test
    public void shortBalanceShowsTheCoinChargeDialogAndSpendsNothing() throws Exception {
        // Item 1003 costs 500 coins.
        Activity profile = JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1003"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(profile.getString(R.string.menudetailpopup_title_confirmbuycoin), shadowOf(dialog).getTitle().toString());
        // The dialog names the coins missing, as the server's purchase info counts them, after the coin icon ($).
        assertEquals("Coins short: $200", OnScreen.seen((TextView) dialog.findViewById(R.id.tv_missing_coin)).getText().toString());
        assertEquals(300, server.coins());
    }
}
