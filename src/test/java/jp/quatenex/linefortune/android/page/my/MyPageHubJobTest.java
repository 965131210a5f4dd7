/*
 * Drives the main screen against its own "mypage-hub" server and checks the My page tab. A
 * nickname set on the server through MyJobs.call shows on the page and in the page's SelriRoModel.
 * The coin count read back from the server is on screen, and the talk rows start their pages. Two
 * tests stop the server: once after the home has loaded, which must leave the content shown, and
 * once before the first load, which must show the error view. Each test finds the page with myPage
 * and waits for its view, and where it reads the model, for the model's home, before any check.
 */
package jp.quatenex.linefortune.android.page.my;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import welreno.MissionType2;
import welreno.MyFragment;
import welreno.SelriRoModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H1: the main screen's "My page" tab shows the user's home (nickname, coins) as the server holds it. */
@RunWith(AndroidHostRunner.class)
public class MyPageHubJobTest {
    /**
     * The rule gives each test its own server, whose port and token are passed to every direct
     * call the tests make.
     */
    @Rule
    public final JobServer server = new JobServer("mypage-hub");

    @Test
    public void myTabShowsTheHomeTheServerHolds() throws Exception {
        // The nickname is set on the server before the activity opens, so the first home load
        // already carries it.
        MyJobs.call(server.port(), "PUT", "/v1/my/nickname", server.token(), "{\"nickname\":\"Hana\"}");
        // The home link lands on another tab, so the My tab is selected by the ordinal of
        // MissionType2.MY, which has to match the tab order.
        MainActivity main = MyJobs.openLink("linefortune://home", MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(MissionType2.MY.ordinal()).select();
        // The fragment is attached and inflated after the tab change; both checks are needed
        // because getView stays null until inflation.
        MyJobs.waitFor(() -> myPage(main) != null && myPage(main).getView() != null);
        // The fragment is the owner, so this is the same model instance the page itself observes,
        // not a new one.
        SelriRoModel model = new ViewModelProvider(myPage(main)).get(SelriRoModel.class);
        MyJobs.waitFor(() -> model.getHome().getValue() != null);

        // Server traffic is drained before the picture, so it shows the loaded state rather than a
        // spinner.
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(main, "h1-my-tab");
        assertEquals("Hana", model.getNickname().getValue());
        MyJobs.waitFor(() -> MyJobs.textStarting(myPage(main).requireView(), "Hana") != null);
        // the name line holds the name, its mark and the edit icon, no drawable's name under the icon; rows say what they count
        assertEquals("Hana san\uFFFC", MyJobs.textStarting(myPage(main).requireView(), "Hana").getText().toString());
        assertNotNull(MyJobs.textStarting(myPage(main).requireView(), "Coins"));
        assertNotNull(MyJobs.textStarting(myPage(main).requireView(), "Saved profiles: ")); // the count under the name says what it counts
        // The expected coins come from the server's own home response instead of a fixed number,
        // and they are searched for in the whole window.
        String coins = MyJobs.call(server.port(), "GET", "/v1/my/home", server.token(), null).getAsJsonObject().getAsJsonObject("result").get("coin").getAsString();
        assertNotNull(MyJobs.textStarting(main.getWindow().getDecorView(), coins));
        // the talk rows open their pages in the browser (R.string.liff_url), each with its words
        app.databinding.ExpertActionsBinding rows = androidx.databinding.DataBindingUtil.getBinding(myPage(main).requireView().findViewById(R.id.my_content_body));
        // getNextStartedActivity takes the intent off the queue, so the second check sees only the
        // second row's intent.
        MyJobs.tap(rows.footerInclude.firstRow);
        // MyJobs.page fetches the started URL, and the heading tells which page the row opened.
        assertTrue(MyJobs.page(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString()).contains("<h1>Free time</h1>"));
        MyJobs.tap(rows.footerInclude.secondRow);
        assertTrue(MyJobs.page(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString()).contains("<h1>Tickets</h1>"));
    }

    @Test
    public void homeShownStaysWhenARefreshFails() throws Exception {
        // The my link opens the My tab directly, so no tab has to be selected.
        MainActivity main = MyJobs.openLink("linefortune://my", MainActivity.class);
        MyJobs.waitFor(() -> myPage(main) != null && myPage(main).getView() != null);
        SelriRoModel model = new ViewModelProvider(myPage(main)).get(SelriRoModel.class);
        MyJobs.waitFor(() -> model.getHome().getValue() != null);

        // Stopping the server only after the home is loaded makes the reload on resume the first
        // request to fail.
        server.stop();
        MyJobs.state(main).pause().resume(); // my page reloads on every return to the foreground
        JobScreens.waitForServer();
        // The content stays shown and the error view is not in the hierarchy at all, so a failed
        // reload keeps the home already shown.
        assertTrue(myPage(main).requireView().findViewById(R.id.my_content).isShown());
        assertNull(myPage(main).requireView().findViewById(R.id.ll_error_normal));
    }

    @Test
    public void firstLoadFailureShowsTheErrorView() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://home", MainActivity.class);
        // The server stops before the My tab is selected, so the page's very first load is the one
        // that fails.
        server.stop();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(MissionType2.MY.ordinal()).select();
        MyJobs.waitFor(() -> myPage(main) != null && myPage(main).getView() != null);
        JobScreens.waitForServer();
        assertFalse(myPage(main).requireView().findViewById(R.id.my_content).isShown());
        assertTrue(myPage(main).requireView().findViewById(R.id.ll_error_normal).isShown());
        jp.quatenex.linefortune.android.OnScreen.picture(main, "h1-my-error");
    }

    /**
     * Returns the first MyFragment among the activity's fragments, or null while none is attached;
     * the other tests in this package reuse it to reach the same page.
     */
    static MyFragment myPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return (MyFragment) f;
        return null;
    }
}
