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

/** H5: the coin history and coin expiration links list the user's coin charges and expiration dates as the server holds them. */
@RunWith(AndroidHostRunner.class)
public class CoinStorageJobTest {
    @Rule
    public final JobServer server = new JobServer("my-bonus-push-coins");

    /** H5 from the my tab: its coins row opens the coin storage, which shows the balance the server holds. */
    @Test
    public void myTabCoinsRowOpensTheStorageWithTheBalance() throws Exception {
        String coins = MyJobs.call(server.port(), "GET", "/v1/my/home", server.token(), null).getAsJsonObject().getAsJsonObject("result").get("coin").getAsString();
        jp.quatenex.linefortune.android.page.main.MainActivity main = MyJobs.openLink("linefortune://my", jp.quatenex.linefortune.android.page.main.MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        android.view.View body = MyPageHubJobTest.myPage(main).requireView().findViewById(jp.quatenex.linefortune.android.R.id.my_content_body);
        MyJobs.waitFor(() -> MyJobs.textStarting(body, coins) != null);
        MyJobs.tap(((app.databinding.ExpertActionsBinding) androidx.databinding.DataBindingUtil.getBinding(body)).headerInclude.firstRow);

        StorageCoinActivity storage = MyJobs.next(main, StorageCoinActivity.class);
        MyJobs.waitFor(() -> MyJobs.textStarting(storage.getWindow().getDecorView(), coins) != null);
        jp.quatenex.linefortune.android.OnScreen.picture(storage, "h5-coin-storage");
    }

    @Test
    public void coinHistoryLinkListsTheChargesTheServerHolds() throws Exception {
        CoinHistoryActivity screen = MyJobs.openLink("linefortune://my/history/coin/list", CoinHistoryActivity.class);
        CoinHistoryViewModel model = new ViewModelProvider(screen).get(CoinHistoryViewModel.class);
        MyJobs.waitFor(() -> !model.getUiState().getValue().isLoading() && !model.getUiState().getValue().getHistories().isEmpty());

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h5-coin-history");
        CoinHistoryUiState state = model.getUiState().getValue();
        JsonObject page = MyJobs.call(server.port(), "GET", "/v1/coin/histories", server.token(), null).getAsJsonObject();
        assertNull(state.getError());
        assertEquals(page.getAsJsonArray("result").size(), state.getHistories().size());
    }

    @Test
    public void expirationLinkListsTheDatesTheServerHolds() throws Exception {
        JsonObject list = MyJobs.call(server.port(), "GET", "/v1/coin/expiration-date/list", server.token(), null).getAsJsonObject().getAsJsonObject("result");
        WelneRioActivity screen = MyJobs.openLink("linefortune://my/history/coin/revocation", WelneRioActivity.class);
        WelneRioViewModel model = new ViewModelProvider(screen).get(WelneRioViewModel.class);
        MyJobs.waitFor(() -> !model.getState().getValue().isLoading() && !model.getState().getValue().getAuthenticCoinExpirationDateList().isEmpty());

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h5-coin-expiration");
        assertNull(model.getState().getValue().getError());
        assertEquals(list.getAsJsonArray("items").size(), model.getState().getValue().getAuthenticCoinExpirationDateList().size());
    }
}
