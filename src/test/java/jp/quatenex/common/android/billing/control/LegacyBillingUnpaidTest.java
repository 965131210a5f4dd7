/*
 * Reads the coin packages and balance directly from the legacy API with the member token. It then
 * opens the coin charge screen through RouteActivity's link after BootActivity has run, and checks
 * that the screen's list and balance match what the API returned. Tapping the first package's buy
 * button must fetch a user id, end with the expected toast, leave no reservation in BillingManager
 * and leave the balance unchanged. pump idles the main looper in 20 ms steps until a condition
 * holds or 10 seconds pass, so the screen's asynchronous loads can finish between checks.
 */
package jp.quatenex.common.android.billing.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.RouteActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinChargeActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;

/**
 * K2: the older coin charge screen (its link, after the app's start) sets up the older billing library
 * that the app registers and lists the server's coin packages; buying one fetches the member's user
 * key, reserves the order at the shop server and goes to the market (the stand-in, which never takes
 * payment): the purchase ends unpaid with the screen's own message, and the balance stays.
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyBillingUnpaidTest {
  @Rule
  public LegacyApiRule api = new LegacyApiRule("k2-user");

  /**
   * pump returns on timeout without failing; the assertion that follows it reports what did not
   * happen.
   */
  private static void pump(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Sends a GET for a legacy path under AppConfig.baseUrl as the current member, passing the app's
   * user token in its header, and parses the body as a JSON object.
   */
  private static JsonObject legacy(String path) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.baseUrl + "/" + path).openConnection();
    c.setRequestProperty("X-Line-Fortune-Token", LFApplication.getInstance().getUserToken());
    try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }

  private static int coins() throws Exception {
    // The balance response nests the total under result.
    return legacy("member/coin/balance").getAsJsonObject("result").get("total").getAsInt();
  }

  @Test
  public void purchaseFromTheCoinChargeScreenEndsUnpaid() throws Exception {
    // Fetched before the screen opens, so the list size and first package can be checked against
    // the server's own data.
    JsonArray packages = legacy("billing_gw/coin_list").getAsJsonArray("items");
    // The balance before the purchase, which must still hold at the end.
    int before = coins();
    Robolectric.buildActivity(BootActivity.class).setup();
    Activity route = Robolectric.buildActivity(RouteActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("linefortune://member/coin/charge"))).setup().get();
    Intent started = shadowOf(route).getNextStartedActivity();
    assertEquals(CoinChargeActivity.class.getName(), started.getComponent().getClassName());
    CoinChargeActivity screen = Robolectric.buildActivity(CoinChargeActivity.class, started).setup().get();
    ListView list = screen.findViewById(R.id.list_view);
    // The adapter wraps the packages in one header and one footer, so 3 packages give a count of
    // 5.
    pump(() -> list.getAdapter() != null && list.getAdapter().getCount() == packages.size() + 2); // header, packages, footer
    pump(() -> ((TextView) screen.findViewById(R.id.coin_balance_total)).length() > 0);
    OnScreen.seen((TextView) screen.findViewById(R.id.coin_balance_total));
    assertEquals(String.valueOf(before), ((TextView) screen.findViewById(R.id.coin_balance_total)).getText().toString());

    // Child 1 is the first package row, just after the header. Its first child is the name and its
    // second the buy button.
    ViewGroup row = (ViewGroup) list.getChildAt(1);
    JsonObject first = packages.get(0).getAsJsonObject();
    TextView name = OnScreen.seen((TextView) row.getChildAt(0));
    assertTrue(name.getText().toString(), name.getText().toString().startsWith(first.get("name").getAsString()));
    Button buy = (Button) row.getChildAt(1);
    assertEquals(first.get("displayPrice").getAsString(), buy.getText().toString());
    // No user id yet: the purchase itself must fetch it.
    assertNull(LFApplication.getInstance().getUserId());
    OnScreen.tap(buy);

    // The toast marks the end of the purchase attempt, so the checks below wait for it.
    pump(() -> ShadowToast.getTextOfLatestToast() != null);
    assertNotNull(LFApplication.getInstance().getUserId());
    OnScreen.picture(screen, "k2-coin-charge");
    // the screen's notes below the packages, readable on its ground
    jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows(screen, screen.getString(R.string.coin_charge_contact));
    assertEquals("通信エラー", ShadowToast.getTextOfLatestToast());
    // No reservation left over and a server balance equal to the one before show that nothing was
    // charged.
    assertNull(BillingManager.getInstance().reservation);
    assertEquals(before, coins());
  }
}
