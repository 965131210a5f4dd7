package com.nhncorp.nelo2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nhncorp.nelo2.thrift.ThriftNeloEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.nelo.NeloLogServer;

/**
 * K4: a log message, and then the report of an uncaught crash (caught by the handler that init
 * installs, which hands the crash on), go over Thrift to the log collector (the stand-in on the
 * default port).
 */
@RunWith(AndroidHostRunner.class)
public class NeloLogSendTest {
  @Test
  public void messageReachesCollector() throws Exception {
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
      NeloLog.setSendInitLog(false);
      assertTrue(NeloLog.init(RuntimeEnvironment.getApplication(), "127.0.0.1", "fortune-log", "7.6.0"));
      // The handler init installs (the app's start, running in the background, may install others later).
      Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
      NeloLog.sendMessage("purchase screen opened", "screen");

      long end = System.currentTimeMillis() + 10000;
      while (server.getEvents().isEmpty() && System.currentTimeMillis() < end) {
        Thread.sleep(50);
      }
      assertEquals(1, server.getEvents().size());
      ThriftNeloEvent event = server.getEvents().get(0);
      // The title travels as the body and the message as the errorCode field.
      assertEquals("screen", StandardCharsets.UTF_8.decode(event.body.duplicate()).toString());
      assertEquals("purchase screen opened",
          StandardCharsets.UTF_8.decode(event.fields.get("errorCode").duplicate()).toString());
      assertEquals("fortune-log", event.projectName);

      IllegalStateException crash = new IllegalStateException("boom");
      installed.uncaughtException(Thread.currentThread(), crash);
      end = System.currentTimeMillis() + 10000;
      while (server.getEvents().size() < 2 && System.currentTimeMillis() < end) {
        Thread.sleep(50);
      }
      assertEquals(2, server.getEvents().size());
      ThriftNeloEvent report = server.getEvents().get(1);
      assertEquals("CrashDump", report.logSource);
      assertTrue(report.fields.containsKey("DmpData"));
      assertEquals(Collections.singletonList(crash), handedOn);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(previous);
      server.stop();
    }
  }
}
