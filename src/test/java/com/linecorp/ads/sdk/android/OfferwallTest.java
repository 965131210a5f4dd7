package com.linecorp.ads.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.OfferwallActivity;
import jp.quatenex.linefortune.android.activity.RouteActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;

/**
 * K6: the older offer wall link (reward/open), opened after the app's start, fetches the member's user key,
 * connects the ads SDK with it and opens the Offerwall screen on the offer wall page of the manifest's
 * setting (the stand-in's /offerwall), which lists the offers for that user; the page's JavaScript calls
 * store a value and hand it back to a named callback, and a callback that is no plain function name is
 * refused.
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfferwallTest {
  @Rule
  public LegacyApiRule api = new LegacyApiRule("offerwall-user");

  /** The screen of that type started next (others started on the way, such as the birthday prompt, are passed over). */
  private static <A extends Activity> A next(Activity from, Class<A> type) {
    long end = System.currentTimeMillis() + 10000;
    Intent started = null;
    while (started == null && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && started == null; i = shadowOf(from).getNextStartedActivity()) {
        if (type.getName().equals(i.getComponent().getClassName())) started = i;
      }
    }
    assertNotNull(type.getName(), started);
    return Robolectric.buildActivity(type, started).setup().get();
  }

  @Test
  public void offerwallLinkShowsTheServersOfferwallPage() throws Exception {
    Robolectric.buildActivity(BootActivity.class).setup();
    Activity route = Robolectric.buildActivity(RouteActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("linefortune://reward/open"))).setup().get();
    OfferwallActivity trampoline = next(route, OfferwallActivity.class);
    Offerwall offerwall = next(trampoline, Offerwall.class);
    OnScreen.picture(offerwall, "k6-offerwall");
    // The screen is its web view (which has no size under Robolectric, which runs no browser: what it shows is
    // checked by its page).
    assertEquals(offerwall.webview, ((android.view.ViewGroup) offerwall.findViewById(android.R.id.content)).getChildAt(0));

    String userKey = LFApplication.getInstance().getUserId();
    assertNotNull(userKey);
    // What the screen posts to (its web view loads no page under this host).
    String url = offerwall.getIntent().getStringExtra("url"), query = offerwall.getIntent().getStringExtra("query");
    assertEquals(AppConfig.fortuneUrl + "/offerwall", url);
    assertEquals("app_key=YOUR_LINE_ADS_APP_KEY&user_key=" + userKey + "&uid=" + AppConfig.appId, query);
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(query.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(page, page.contains("Offers of YOUR_LINE_ADS_APP_KEY for " + userKey));
    }

    offerwall.setLocalStorage("coins", "12");
    offerwall.getLocalStorage("coins", "LAS.onValue");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("javascript:LAS.onValue('12');", shadowOf(offerwall.webview).getLastLoadedUrl());

    offerwall.getLocalStorage("coins", "alert(1)");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("javascript:LAS.onValue('12');", shadowOf(offerwall.webview).getLastLoadedUrl());
  }
}
