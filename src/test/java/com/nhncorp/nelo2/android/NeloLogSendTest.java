package com.nhncorp.nelo2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nhncorp.nelo2.thrift.ThriftNeloEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;
import stubs.nelo.NeloLogServer;

/**
 * K4: the older screens' start (BootActivity) sets the log client up with the collector on the host of
 * the server setting: a log message, and the report of an uncaught crash (caught by the handler that
 * the start installs, which hands the crash on), go over Thrift to the log collector (the stand-in on
 * the library's port).
 */
@RunWith(AndroidHostRunner.class)
public class NeloLogSendTest {
  @Rule
  public LegacyApiRule api = new LegacyApiRule("nelo-user");

  private static ThriftNeloEvent await(NeloLogServer server, Predicate<ThriftNeloEvent> which) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      for (ThriftNeloEvent e : server.getEvents()) if (which.test(e)) return e;
      Thread.sleep(50);
    }
    return null;
  }

  private static String text(java.nio.ByteBuffer b) {
    return b == null ? null : StandardCharsets.UTF_8.decode(b.duplicate()).toString();
  }

  @Test
  public void theStartsLogClientReachesTheCollector() throws Exception {
    NeloLogServer server = new NeloLogServer(10006);
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    final List<Throwable> handedOn = new ArrayList<>();
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
    // A process starts with no crash handler; an earlier test in this JVM (BootActivity's init)
    // leaves the library's static one, and init installs a handler only once per process.
    java.lang.reflect.Field tracked = NeloLog.class.getDeclaredField("crashHandler");
    tracked.setAccessible(true);
    tracked.set(null, null);
    try {
      Robolectric.buildActivity(BootActivity.class).setup();
      Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
      assertTrue(String.valueOf(installed), installed instanceof CrashHandler);

      NeloLog.sendMessage("purchase screen opened", "screen");
      // The title travels as the body and the message as the errorCode field.
      ThriftNeloEvent event = await(server, e -> "screen".equals(text(e.body)));
      assertNotNull(server.getEvents().toString(), event);
      assertEquals("purchase screen opened", text(event.fields.get("errorCode")));

      IllegalStateException crash = new IllegalStateException("boom");
      installed.uncaughtException(Thread.currentThread(), crash);
      ThriftNeloEvent report = await(server, e -> "CrashDump".equals(e.logSource));
      assertNotNull(server.getEvents().toString(), report);
      assertTrue(report.fields.containsKey("DmpData"));
      assertEquals(Collections.singletonList(crash), handedOn);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(previous);
      server.stop();
    }
  }
}
