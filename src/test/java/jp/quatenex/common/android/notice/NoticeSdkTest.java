package jp.quatenex.common.android.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.common.android.notice.api.ApiHelper;
import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.commons.SimpleHttpClient;
import jp.quatenex.common.android.notice.model.NoticeCallbackResult;
import jp.quatenex.common.android.notice.model.NoticeOption;
import jp.quatenex.common.android.notice.notification.NoticeNotificationActivity;
import jp.quatenex.common.android.notice.notification.NotificationCheckLoopThread;
import jp.quatenex.common.android.notice.notification.NotificationConfig;
import jp.quatenex.common.android.notice.notification.NotificationManager;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.UnifiedNotices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemContentActivity;
import jp.quatenex.linefortune.android.activity.mypage.LFNoticeBoardActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;
import org.robolectric.RuntimeEnvironment;

/**
 * K1: the notice SDK as the app sets it up (the older screens' start, LFApplication): the older my
 * page's notice row opens the app's notice board, whose page from the notice host (the stand-in, at
 * the server setting) lists the server's notices. The SDK gets the notices and the board's new count
 * from the notice server and keeps the notices on the device. While the app is starting only
 * start-up notices are handed back; later calls hand back the others, and only of the kinds a call
 * asks for. A poll of the polling loop keeps the server's notices on the device; polling switched
 * off and on again while the loop waits keeps it polling, and a client that one task closes leaves
 * the others working.
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeSdkTest {
  @Rule
  public LegacyApiRule api = new LegacyApiRule("notice-user");

  @Before
  public void start() {
    LFApplication.getInstance();
  }

  @Test
  public void myPageNoticeRowOpensTheAppsBoardListingTheServersNotices() throws Exception {
    BootActivity boot = Robolectric.buildActivity(BootActivity.class,
        new Intent().putExtra("tab_index", BootActivity.MYPAGE_TAB_INDEX)).setup().get();
    TextView name = boot.findViewById(R.id.mypage_user_name);
    long end = System.currentTimeMillis() + 10000;
    while (name.length() == 0 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
    OnScreen.picture(boot, "k1-my-page");
    OnScreen.tap(boot.findViewById(R.id.mypage_notice));

    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LFNoticeBoardActivity.class.getName(), started.getComponent().getClassName());
    LFNoticeBoardActivity board = Robolectric.buildActivity(LFNoticeBoardActivity.class, started).setup().get();
    OnScreen.picture(board, "k1-notice-board");
    OnScreen.seen(text(board.getWindow().getDecorView(), board.getString(R.string.global_title_notice)));
    // (A web view has no size under Robolectric, which runs no browser: what it shows is checked by its page.)
    WebView page = webView(board.getWindow().getDecorView());
    String url = shadowOf(page).getLastLoadedUrl();
    assertTrue(url, url.startsWith(AppConfig.fortuneUrl + "/" + AppConfig.appId + "/android/document/notice?"));
    try (InputStream in = new URL(url).openStream()) {
      String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      // the server's notices of the kinds the SDK shows as popups: maintenance, page, force-update
      assertTrue(html, html.contains("Maintenance notice / New fortunes / Update required"));
    }
  }

  /**
   * The older home's start (a returning user: the favourites tutorial seen, the star fortune once offered) opens the start-up page
   * notice, and lights the my-page badge with the board's new count; a later start (the app already
   * started) shows the maintenance notice on the notice screen.
   */
  @Test
  public void olderHomeOpensThePageNoticeAndALaterStartTheMaintenanceNotice() throws Exception {
    NotificationConfig.setStartup(true);
    jp.quatenex.linefortune.android.activity.LegacyScreens.legacy("member/profile/update", "birthday=1990-04-01");
    jp.quatenex.linefortune.android.util.PreferenceUtils.setFavoriteServiceTutorialShown(true);
    jp.quatenex.linefortune.android.util.PreferenceUtils.setAutoRegisterForStarItem(true);
    AndroidHostRunner.appInFront();
    BootActivity boot = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(BootActivity.class,
        new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
    Intent page = started(WebItemContentActivity.class);
    assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/android/document/2"));
    try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("New fortunes"));
    }
    OnScreen.picture(Robolectric.buildActivity(WebItemContentActivity.class, page).setup().get(), "k1-page-notice");
    OnScreen.seen(boot.findViewById(R.id.tab_menu_new_icon4));
    OnScreen.picture(boot, "k1-home-notice-badge");

    // (should the start's page check still have ended first, the start was over for its other check, which showed it then)
    if (passed.stream().noneMatch(i -> NoticeNotificationActivity.class.getName().equals(i.getComponent().getClassName()))) {
      jp.quatenex.linefortune.android.activity.LegacyScreens.launch(BootActivity.class,
          new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
    }
    Robolectric.buildActivity(NoticeNotificationActivity.class, started(NoticeNotificationActivity.class)).setup();
    android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    OnScreen.picture(dialog, "k1-maintenance-notice");
    assertEquals("Short maintenance on Sunday.", OnScreen.seen((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    OnScreen.seen(dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE));
  }

  private final List<Intent> passed = new ArrayList<>();

  /** The next screen the app starts of the given kind (the others started before it are kept in passed). */
  private Intent started(Class<?> screen) throws InterruptedException {
    for (Intent i : passed) if (screen.getName().equals(i.getComponent().getClassName())) return i;
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && screen.getName().equals(next.getComponent().getClassName())) return next;
      if (next != null) passed.add(next);
      if (next == null) {
        // the screen's thread runs on once the background checks it started have ended (a start's two
        // checks run side by side, and the first to end ends the start for both)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        Thread.sleep(250);
      }
    }
    throw new AssertionError("the app started no " + screen.getSimpleName());
  }

  private static <T> void await(List<T> results) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (results.isEmpty() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  private static TextView text(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = text(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  private static WebView webView(View view) {
    if (view instanceof WebView) return (WebView) view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      WebView found = webView(((ViewGroup) view).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void noticesAndNewCountComeFromTheNoticeServer() throws Exception {
    NotificationConfig.setStartup(true);
    final List<NoticeCallbackResult<UnifiedNotices>> notices = new ArrayList<>();
    AldaVan.getNotices(true, new NoticeOption(), (ok, result) -> notices.add(result));
    await(notices);
    assertEquals(1, notices.size());
    assertTrue(String.valueOf(notices.get(0).getError()), notices.get(0).isSuccess());
    assertTrue(notices.get(0).getData().appInfoResult);
    // At start-up only the server's start-up notice (its page notice) is handed back; all are kept.
    assertEquals(1, notices.get(0).getData().notifications.getNotifications().size());

    // Kept on the device: once started, a call that does not go to the network finds it.
    final List<NoticeCallbackResult<UnifiedNotices>> local = new ArrayList<>();
    AldaVan.getNotices(false, new NoticeOption(), (ok, result) -> local.add(result));
    await(local);
    List<NotificationData> list = local.get(0).getData().notifications.getNotifications();
    assertEquals(2, list.size()); // the others, once started
    assertEquals("Maintenance notice", list.get(0).getTitle());

    final List<NoticeCallbackResult<BoardNewCount>> counts = new ArrayList<>();
    AldaVan.getBoardNewCount("notice", (ok, result) -> counts.add(result));
    await(counts);
    assertNotNull(counts.get(0).getData());
    assertEquals(3, counts.get(0).getData().getNewCount());
  }

  @Test
  public void aPollOfTheLoopKeepsTheNotices() throws Exception {
    Thread loop = waitingLoop();
    // Polling switched off: the loop polls once more when its wait ends (woken here), then ends.
    NotificationConfig.setNotificationPolling(false);
    NotificationManager.checkPolling();
    wake(loop);
    loop.join(5000);
    for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    final List<NoticeCallbackResult<UnifiedNotices>> local = new ArrayList<>();
    AldaVan.getNotices(false, new NoticeOption(), (ok, result) -> local.add(result));
    await(local);
    assertEquals("Maintenance notice", local.get(0).getData().notifications.getNotifications().get(0).getTitle());
  }

  @Test
  public void pollingSwitchedBackOnBeforeTheLoopEndsKeepsItPolling() throws Exception {
    Thread loop = waitingLoop();
    // off and on again while the loop waits: once its wait ends, it polls and waits for the next poll
    NotificationConfig.setNotificationPolling(false);
    NotificationManager.checkPolling();
    NotificationConfig.setNotificationPolling(true);
    NotificationManager.checkPolling();
    wake(loop);
    loop.join(1000);
    boolean polling = loop.isAlive();
    NotificationConfig.setNotificationPolling(false);
    NotificationManager.checkPolling();
    wake(loop);
    loop.join(5000);
    assertTrue("polling stopped although it was switched back on", polling);
  }

  /** Polling switched on after the start: the loop thread, once it waits for its first poll. */
  private static Thread waitingLoop() throws Exception {
    NotificationConfig.setStartup(false);
    NotificationConfig.setNotificationPolling(true);
    NotificationManager.checkPolling();
    Method instance = NotificationCheckLoopThread.class.getDeclaredMethod("getInstance");
    instance.setAccessible(true);
    Thread loop = (Thread) instance.invoke(null);
    long until = System.currentTimeMillis() + 5000;
    while (loop.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < until) Thread.sleep(10);
    return loop;
  }

  /** Ends the loop's wait at once (justWakeUp). */
  private static void wake(Thread loop) throws Exception {
    Method wake = NotificationCheckLoopThread.class.getDeclaredMethod("justWakeUp");
    wake.setAccessible(true);
    wake.invoke(loop);
  }

  @Test
  public void aClientClosedByOneTaskLeavesTheOthersWorking() throws Exception {
    // the error log task closes its client while a notice request's client may still be in use
    SimpleHttpClient inUse = new SimpleHttpClient(ApiHelper.getUserAgent());
    new SimpleHttpClient(ApiHelper.getUserAgent()).close();
    assertNotNull(inUse.getText(ApiHelper.getAppInfoUrl()));
  }

  @Test
  public void onlyTheKindsAskedForAreHandedBack() throws Exception {
    NotificationConfig.setStartup(false);
    final List<NoticeCallbackResult<UnifiedNotices>> notices = new ArrayList<>();
    NoticeOption onlyMaintenance = new NoticeOption()
        .addShowingType(jp.quatenex.common.android.notice.notification.model.NotificationType.maintenance);
    AldaVan.getNotices(true, onlyMaintenance, (ok, result) -> notices.add(result));
    await(notices);
    assertTrue(notices.get(0).isSuccess());
    List<NotificationData> list = notices.get(0).getData().notifications.getNotifications();
    assertEquals(1, list.size());
    assertEquals("Maintenance notice", list.get(0).getTitle());
  }
}
