/*
 * Tests that three coin screens, each opened by a deep link, show what the JobServer holds,
 * reading the same API with MyJobs.call and the rule's token. The my-tab test waits for the
 * balance text on my page before tapping the coins row, then waits for the same text on the
 * storage screen. The history and expiration tests poll their view model's state until loading
 * ends and the list is non-empty, then compare the list size with the server's array. The two
 * composeText methods search first the View tree for a Compose root, then that root's semantics
 * tree, for where a text is shown.
 */
package jp.quatenex.linefortune.android.page.my;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import coinhistory.CoinHistoryUiState;
import coinhistory.CoinHistoryViewModel;
import revocation.WelneRioViewModel;
import jp.quatenex.linefortune.android.page.my.welnerio.WelneRioActivity;
import jp.quatenex.linefortune.android.LineFortuneApp;
import jp.quatenex.linefortune.android.page.my.coinhistory.CoinHistoryActivity;
import jp.quatenex.linefortune.android.page.my.storage.StorageCoinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H5: the coin history and coin expiration links list the user's coin charges and expiration dates as the server holds them. */
@RunWith(AndroidHostRunner.class)
public class CoinStorageJobTest {
    /**
     * One server per test supplies the port and token for the direct API reads compared against
     * each screen.
     */
    @Rule
    public final JobServer server = new JobServer("my-bonus-push-coins");

    /** H5 from the my tab: its coins row opens the coin storage, which shows the balance the server holds. */
    @Test
    public void myTabCoinsRowOpensTheStorageWithTheBalance() throws Exception {
        // The balance is kept as a string so the screens can be searched for text starting with
        // it.
        String coins = MyJobs.call(server.port(), "GET", "/v1/my/home", server.token(), null).getAsJsonObject().getAsJsonObject("result").get("coin").getAsString();
        jp.quatenex.linefortune.android.page.main.MainActivity main = MyJobs.openLink("linefortune://my", jp.quatenex.linefortune.android.page.main.MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        android.view.View body = MyPageHubJobTest.myPage(main).requireView().findViewById(jp.quatenex.linefortune.android.R.id.my_content_body);
        // Waiting for the balance on my page ensures the body has loaded before its binding's row
        // is tapped.
        MyJobs.waitFor(() -> MyJobs.textStarting(body, coins) != null);
        MyJobs.tap(((app.databinding.ExpertActionsBinding) androidx.databinding.DataBindingUtil.getBinding(body)).headerInclude.firstRow);

        // MyJobs.next takes the StorageCoinActivity started from main, and the balance must appear
        // there too.
        StorageCoinActivity storage = MyJobs.next(main, StorageCoinActivity.class);
        MyJobs.waitFor(() -> MyJobs.textStarting(storage.getWindow().getDecorView(), coins) != null);
        jp.quatenex.linefortune.android.OnScreen.picture(storage, "h5-coin-storage");
    }

    @Test
    public void coinHistoryLinkListsTheChargesTheServerHolds() throws Exception {
        CoinHistoryActivity screen = MyJobs.openLink("linefortune://my/history/coin/list", CoinHistoryActivity.class);
        // The provider asks the activity's own ViewModelStore, so this is the instance the screen
        // created under the same class, not a separate one.
        CoinHistoryViewModel model = new ViewModelProvider(screen).get(CoinHistoryViewModel.class);
        // Both conditions are needed: loading can end with an empty list, and a non-empty list
        // proves data arrived.
        MyJobs.waitFor(() -> !model.getUiState().getValue().isLoading() && !model.getUiState().getValue().getHistories().isEmpty());

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h5-coin-history");
        CoinHistoryUiState state = model.getUiState().getValue();
        // The server's histories are under "result" as an array, and only their count is compared.
        JsonObject page = MyJobs.call(server.port(), "GET", "/v1/coin/histories", server.token(), null).getAsJsonObject();
        assertNull(state.getError());
        assertEquals(page.getAsJsonArray("result").size(), state.getHistories().size());
    }

    @Test
    public void expirationLinkListsTheDatesTheServerHolds() throws Exception {
        // The expiration dates sit under result.items; the screen's list must match that count.
        JsonObject list = MyJobs.call(server.port(), "GET", "/v1/coin/expiration-date/list", server.token(), null).getAsJsonObject().getAsJsonObject("result");
        WelneRioActivity screen = MyJobs.openLink("linefortune://my/history/coin/revocation", WelneRioActivity.class);
        WelneRioViewModel model = new ViewModelProvider(screen).get(WelneRioViewModel.class);
        MyJobs.waitFor(() -> !model.getState().getValue().isLoading() && !model.getState().getValue().getAuthenticCoinExpirationDateList().isEmpty());

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h5-coin-expiration");
        // the year header reads as the plain year of the first date (e.g. "2027"), inside the window
        String year = model.getState().getValue().getAuthenticCoinExpirationDateList().get(0).getExpirationDate().substring(0, 4);
        android.view.View decor = screen.getWindow().getDecorView();
        androidx.compose.ui.geometry.Rect header = composeText(decor, year);
        // The year's text must exist with positive width and lie vertically within the window; the
        // year is the failure message.
        assertTrue(year, header != null && header.getTop() >= 0 && header.getBottom() <= decor.getHeight() && header.getWidth() > 0);
        assertNull(model.getState().getValue().getError());
        assertEquals(list.getAsJsonArray("items").size(), model.getState().getValue().getAuthenticCoinExpirationDateList().size());
    }

    /** Where the screen's Compose content shows the text (its bounds in the window), or null. */
    static androidx.compose.ui.geometry.Rect composeText(android.view.View v, String text) {
        // Compose roots implement RootForTest; the unmerged root keeps each element's semantics as
        // its own node, so text is not merged into a parent.
        if (v instanceof androidx.compose.ui.node.RootForTest)
            return composeText(((androidx.compose.ui.node.RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        // Depth-first over child views, returning the first match; other Compose roots after it
        // are not searched.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.compose.ui.geometry.Rect r = composeText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    private static androidx.compose.ui.geometry.Rect composeText(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        // getOrNull gives null for a node without a Text property, and such nodes are skipped.
        java.util.List<androidx.compose.ui.text.AnnotatedString> texts = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
                node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        // Matches the whole text exactly, so a longer text that merely contains the year does not
        // count.
        if (texts != null) for (androidx.compose.ui.text.AnnotatedString t : texts) if (t.getText().equals(text)) return node.getBoundsInWindow();
        // Searches children depth-first after the node itself, so an outer node's bounds win over
        // a descendant's with the same text.
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.geometry.Rect r = composeText(child, text);
            if (r != null) return r;
        }
        return null;
    }
}
