package jp.quatenex.linefortune.android.activity;

import jp.quatenex.linefortune.android.activity.mypage.AboutAppActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinManageActivity;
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
import static org.junit.Assert.assertFalse;

/** L14, L17: older screens whose layouts now hold the views their injectors and code look up. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyReadyLayoutsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    @Test
    public void l14_coinManageShowsTheBalance() {
        String total = at(legacy("member/coin/balance", null), "coin.total");
        assertShows(launch(CoinManageActivity.class), total);
    }

    @Test
    public void l17_aboutAppOpens() {
        AboutAppActivity activity = launch(AboutAppActivity.class);
        assertFalse(activity.isFinishing());
    }
}
