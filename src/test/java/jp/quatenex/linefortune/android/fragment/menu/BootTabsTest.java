package jp.quatenex.linefortune.android.fragment.menu;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.CategoryEntryListActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** B4 tab host and its tabs: L1 home, the forum tab (L9), L13 my page; L9 category entries. */
@RunWith(AndroidHostRunner.class)
public class BootTabsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-views-user");

    private static void pump(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void assertShows(android.app.Activity a, String text) {
        pump(() -> shows(a.getWindow().getDecorView(), text));
        assertTrue("screen does not show \"" + text + "\"", shows(a.getWindow().getDecorView(), text));
    }

    private static JsonObject legacy(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.baseUrl + "/" + path).openConnection();
        c.setRequestProperty("X-Line-Fortune-Token", LFApplication.getInstance().getUserToken());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private static BootActivity boot(int tab) {
        return Robolectric.buildActivity(BootActivity.class, new Intent().putExtra("tab_index", tab)).setup().get();
    }

    @Test
    public void b4_tabsHoldTheirFragments() {
        BootActivity boot = boot(BootActivity.HOME_TAB_INDEX);
        // The home tab is shown first; its load ends before the user moves on.
        HomeFragment home = (HomeFragment) boot.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        pump(() -> home.mFortuneTopResult != null);
        String[] tabs = {HomeFragment.class.getName(), "jp.quatenex.linefortune.android.fragment.AdviceForumTopFragment",
                SearchFragment.class.getName(), MyPageFragment.class.getName()};
        for (int i = 0; i < tabs.length; i++) {
            boot.changeTab(i);
            boot.getSupportFragmentManager().executePendingTransactions();
            ShadowLooper.idleMainLooper();
            Fragment f = boot.getSupportFragmentManager().findFragmentByTag(tabs[i]);
            assertNotNull("tab " + i, f);
            assertTrue("tab " + i + " shown", f.isAdded());
        }
    }

    @Test
    public void l1_homeShowsTheLatestItems() throws Exception {
        String name = legacy("fortune/top").getAsJsonObject("latest_item").getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString();
        assertShows(boot(BootActivity.HOME_TAB_INDEX), name);
    }

    @Test
    public void l13_myPageShowsTheMember() throws Exception {
        String nickname = legacy("member/top").getAsJsonObject("member_profile").get("nickname").getAsString();
        assertShows(boot(BootActivity.MYPAGE_TAB_INDEX), nickname);
    }

    @Test
    public void l9_categoryEntriesShowTheCategory() throws Exception {
        JsonObject category = legacy("forum/category/list").getAsJsonArray("categories").get(0).getAsJsonObject();
        Intent intent = new Intent().putExtra("category_key", category.get("category_key").getAsString());
        CategoryEntryListActivity screen = Robolectric.buildActivity(CategoryEntryListActivity.class, intent).setup().get();
        assertShows(screen, category.get("name").getAsString());
    }
}
