package jp.quatenex.common.android.billing.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import jp.quatenex.common.android.billing.BillingResult;
import jp.quatenex.common.android.billing.PurchaseInfo;
import jp.quatenex.common.android.billing.google.BillingManagerGooglePlugin;
import jp.quatenex.common.android.billing.model.Reservation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import stubs.server.FortuneServer;

/**
 * K2: a purchase through the older billing library reserves the order at the shop server, goes to
 * the market (the stand-in, which never takes payment) and ends unpaid: the listener gets a
 * failed market step and the purchase in progress is cleared.
 */
@RunWith(AndroidHostRunner.class)
public class LegacyBillingUnpaidTest {
  private static String login(FortuneServer server) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/authentication/LINE").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write("{\"accessToken\":\"k2-user\"}".getBytes(StandardCharsets.UTF_8));
    }
    try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
      return new JSONObject(in.next()).getJSONObject("result").getString("memberSession");
    }
  }

  @Test
  public void purchaseIsReservedThenEndsUnpaid() throws Exception {
    FortuneServer server = FortuneServer.start(0);
    try {
      String token = login(server);
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      BillingManagerGooglePlugin.create();
      BillingManager manager = BillingManager.getInstance();
      manager.initBilling(activity.getApplicationContext());
      shadowOf(Looper.getMainLooper()).idle();

      PurchaseInfo info = new PurchaseInfo();
      info.productId = "coin_120";
      info.userHash = "user-hash";
      info.returnParam = "row-1";
      info.locale = Locale.ENGLISH;
      final List<BillingResult> results = new ArrayList<>();
      Reservation reservation = new Reservation(info, server.baseUrl() + "/v1/coin/purchasables/coin_120", token,
          results::add);
      manager.purchaseStart(activity, reservation);

      long end = System.currentTimeMillis() + 10000;
      while (results.isEmpty() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }

      assertEquals(1, results.size());
      BillingResult result = results.get(0);
      assertFalse(result.result);
      assertEquals("row-1", result.returnParam);
      assertEquals(3, result.error.getStep());
      assertEquals(2, result.error.status);
      assertTrue(reservation.getOrderId(), reservation.getOrderId().startsWith("ord"));
      assertTrue(reservation.getConfirmUrl(), reservation.getConfirmUrl().endsWith("/confirm"));
      assertNull(manager.reservation);
    } finally {
      server.stop();
    }
  }
}
