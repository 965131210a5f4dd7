package jp.co.galterix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import jp.peldeVan.android.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.FortuneServer;

/**
 * K7: a conversion of the tracking SDK goes, once per install, to the tracking server that the
 * manifest's meta-data names (the server stand-in on the port of the server setting). In the advertising-id load,
 * without Google Play services the fetch fails:
 * the id stored earlier stays, the listener is not called and the loading flag is cleared.
 */
@RunWith(AndroidHostRunner.class)
public class ResultLoadTaskTest {
  @Test
  public void conversionGoesOnceToTheManifestsServer() throws Exception {
    FortuneServer server = FortuneServer.start(jp.quatenex.linefortune.android.page.launch.StartMain.apiPort());
    try {
      AdManager manager = new AdManager(RuntimeEnvironment.getApplication());
      manager.sendConversion();
      manager.sendConversion();
      long end = System.currentTimeMillis() + 5000;
      while (server.tracked().isEmpty() && System.currentTimeMillis() < end) {
        Thread.sleep(20);
      }
      Thread.sleep(200);
      assertEquals(server.tracked().toString(), 1, server.tracked().size());
      assertTrue(server.tracked().get(0), server.tracked().get(0).startsWith("/ad/p/cv?_app="));
    } finally {
      server.stop();
    }
  }

  @Test
  public void failedFetchKeepsEarlierIdAndClearsLoading() throws Exception {
    AdvertisingIdHelper.advertisingId = "earlier-id";
    final AtomicInteger calls = new AtomicInteger();
    Thread thread = new Thread(new ResultLoadTask(RuntimeEnvironment.getApplication(), (id, limited) -> calls.incrementAndGet()));
    thread.start();
    thread.join(10000);

    assertEquals("earlier-id", AdvertisingIdHelper.getAdvertisingId());
    assertEquals(0, calls.get());
    assertFalse(AdvertisingIdHelper.loading);
  }
}
