package com.linecorp.ads.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;

/**
 * K6: opening the offer wall starts the Offerwall screen with the connection's keys; its page's
 * JavaScript calls store a value and hand it back to a named callback, and a callback that is no
 * plain function name is refused.
 */
@RunWith(AndroidHostRunner.class)
public class OfferwallTest {
  @Test
  public void offerwallOpensAndAnswersPageCallbacks() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    Unity.openOfferwall(host, "app-key", "gid", "mediator", "user-1");

    Intent started = shadowOf(host).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(Offerwall.class.getName(), started.getComponent().getClassName());
    assertEquals("app_key=app-key&user_key=mediator&uid=user-1", started.getStringExtra("query"));

    Offerwall offerwall = Robolectric.buildActivity(Offerwall.class, started).setup().get();
    offerwall.setLocalStorage("coins", "12");
    offerwall.getLocalStorage("coins", "LAS.onValue");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("javascript:LAS.onValue('12');", shadowOf(offerwall.webview).getLastLoadedUrl());

    offerwall.getLocalStorage("coins", "alert(1)");
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("javascript:LAS.onValue('12');", shadowOf(offerwall.webview).getLastLoadedUrl());
  }
}
