/*
 * Registers the Corona plug-in's Lua functions on a LuaState and calls them as a script would,
 * with a FortuneServer on a free port acting as the tracking server. A conversion is sent once
 * however often sendConversion is called. An LTV conversion carries its point value and any added
 * parameters. A conversion whose server was unreachable is sent on a later call. Each test polls
 * the server's tracked list and then waits a little longer, so a late duplicate would still be
 * counted.
 */
package jp.peldeVan.android.corona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import stubs.server.FortuneServer;

/** K5, K7: a Lua script's calls through the Corona plug-in reach the conversion tracking server, with the manifest's app id. */
@RunWith(AndroidHostRunner.class)
public class CoronaBridgeTest {
  private FortuneServer server;

  @Before
  public void startTrackingServer() {
    // Port 0 lets the system choose a free port, and baseUrl gives the address the scripts are
    // pointed at.
    server = FortuneServer.start(0);
  }

  @After
  public void stopTrackingServer() {
    server.stop();
  }

  @Test
  public void luaConversionIsSentOncePerInstallAndLtvCarriesItsParams() throws Exception {
    CoronaActivity activity = Robolectric.buildActivity(CoronaActivity.class).setup().get();
    // The activity is set on CoronaEnvironment before any Lua call is made.
    CoronaEnvironment.setCoronaActivity(activity);
    LuaState lua = new LuaState();
    lua.register(new CoronaAdManager(), new CoronaAdManager$SetServerUrl(), new CoronaLtvManager(),
        new CoronaLtvManager$AddLtvParam());

    lua.call("setServerUrl", server.baseUrl() + "/ad");
    lua.call("sendConversion");
    // The second call must add no request, as the conversion goes once per install.
    lua.call("sendConversion");
    lua.call("addLtvParam", "UserKey", "u-1");
    // 3980 is expected back as _cvpoint, along with the UserKey parameter added just before.
    lua.call("sendLtvConversion", 3980, "");

    long end = System.currentTimeMillis() + 5000;
    while (server.tracked().size() < 2 && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    // The extra wait lets a duplicate conversion sent late still show up in the count.
    Thread.sleep(200);
    List<String> requests = server.tracked();
    assertEquals(requests.toString(), 2, requests.size());
    assertTrue(requests.get(0), requests.get(0).startsWith("/ad/p/cv?_app=linefortune&"));
    assertTrue(requests.get(0), requests.get(0).contains("&_xuniq="));
    assertTrue(requests.get(1), requests.get(1).contains("&_cvpoint=3980"));
    assertTrue(requests.get(1), requests.get(1).contains("&UserKey=u-1"));
  }

  /** A conversion that could not be sent (its server unreachable) goes out on a later call. */
  @Test
  public void conversionThatFailedIsSentOnALaterCall() throws Exception {
    CoronaEnvironment.setCoronaActivity(Robolectric.buildActivity(CoronaActivity.class).setup().get());
    LuaState lua = new LuaState();
    lua.register(new CoronaAdManager(), new CoronaAdManager$SetServerUrl());
    FortuneServer gone = FortuneServer.start(0);
    // Stopped at once, so its address refuses connections and the first sendConversion fails.
    gone.stop();
    lua.call("setServerUrl", gone.baseUrl() + "/ad");
    lua.call("sendConversion");

    lua.call("setServerUrl", server.baseUrl() + "/ad");
    long end = System.currentTimeMillis() + 5000;
    while (server.tracked().isEmpty() && System.currentTimeMillis() < end) {
      // Called again each round, since only a later call sends the failed conversion; the loop
      // ends once the server records it, and exactly one request must arrive.
      lua.call("sendConversion");
      Thread.sleep(50);
    }
    Thread.sleep(200);
    List<String> requests = server.tracked();
    assertEquals(requests.toString(), 1, requests.size());
    assertTrue(requests.get(0), requests.get(0).startsWith("/ad/p/cv?_app=linefortune&"));
  }
}
