package jp.co.galterix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * K7: the advertising-id load of the tracking SDK. Without Google Play services the fetch fails:
 * the id stored earlier stays, the listener is not called and the loading flag is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultLoadTaskTest {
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
