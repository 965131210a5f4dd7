/*
 * Checks the recommended daily fortunes screen against the server. One test waits for the list to
 * fill, checks that the title of the server's first popular fortune is shown, and ticks the
 * checkbox of the row at child index 1. It then polls /v1/my/subscriptions until that item is the
 * only subscription, and opens my daily fortunes to see it listed. The other test stops the server
 * after the list has loaded, ticks the same row, and expects an error event with no selection
 * kept.
 */
package jp.quatenex.linefortune.android.page.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneSubscriptionsActivity;

import static org.junit.Assert.assertEquals;

/** C3: the recommended daily fortunes link lists the server's expert fortunes (popular tab first); ticking one subscribes to it on the server. */
@RunWith(AndroidHostRunner.class)
public class SubscribeJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-subscribe-user");

    /**
     * Returns the result array of the user's subscriptions on the server. Failures become an
     * AssertionError, so the method can be used inside waitFor lambdas.
     */
    JsonArray subscribed() {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/my/subscriptions", server.token(), null).getAsJsonObject().getAsJsonArray("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first CheckBox inside a row, since the predicate accepts any. This is the
     * control tapped to subscribe.
     */
    static View checkBox(View v) {
        return jp.quatenex.linefortune.android.page.authentic.JobScreens.first(v, android.widget.CheckBox.class, c -> true);
    }

    @Test
    public void tickedFortuneIsSubscribedOnTheServer() throws Exception {
        DailyFortuneSubscriptionsActivity screen = MyJobs.openLink("linefortune://home/daily/recommend", DailyFortuneSubscriptionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.fr_rvList);
        // The test needs more than one adapter item and more than one laid-out child, because
        // child 0 is the header. With only the header there would be no child at index 1 to tap.
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c3-subscriptions");
        com.google.gson.JsonObject popular = MyJobs.call(server.port(), "GET", "/v1/subscriptions/popular", server.token(), null).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        org.junit.Assert.assertTrue(MyJobs.textStarting(screen.getWindow().getDecorView(), popular.get("title").getAsString()) != null);
        View row = list.getChildAt(1); // row 0 is the tab's header
        MyJobs.tap(checkBox(row));
        // The itemId comes from the first entry of the same popular list, so the test expects the
        // first row after the header to show the popular tab's first item.
        long first = MyJobs.call(server.port(), "GET", "/v1/subscriptions/popular", server.token(), null).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject().get("itemId").getAsLong();

        // The subscribe call is awaited by polling until exactly one subscription exists; only
        // then is its id compared with the ticked item.
        MyJobs.waitFor(() -> subscribed().size() == 1);
        assertEquals(first, subscribed().get(0).getAsJsonObject().get("itemId").getAsLong());

        // my daily fortunes list it
        jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity mine =
                MyJobs.openLink("linefortune://my/subscriptions", jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity.class);
        RecyclerView myList = mine.findViewById(R.id.content);
        // The list is expected to hold two entries, with the subscribed fortune at position 1 as
        // read by MyDailyFortunesJobTest.shownId.
        MyJobs.waitFor(() -> myList.getAdapter() != null && myList.getAdapter().getItemCount() == 2);
        assertEquals(first, MyDailyFortunesJobTest.shownId(myList, 1));
    }

    /** A subscription the server does not take (unreachable) is reported and the fortune stays unticked. */
    @Test
    public void failedSubscribeLeavesTheFortuneUnselected() throws Exception {
        DailyFortuneSubscriptionsActivity screen = MyJobs.openLink("linefortune://home/daily/recommend", DailyFortuneSubscriptionsActivity.class);
        RecyclerView list = screen.findViewById(R.id.fr_rvList);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        // The server is stopped only after the list has loaded, so the load succeeds and only the
        // subscribe request fails.
        server.stop();

        MyJobs.tap(checkBox(list.getChildAt(1)));
        daily.fortune.DailyFortuneSelectedViewModel model = new androidx.lifecycle.ViewModelProvider(screen).get(daily.fortune.DailyFortuneSelectedViewModel.class);
        // The failure shows up as an error event in the view model. Once it is set, the selection
        // must be null or empty, meaning the tick was not kept.
        MyJobs.waitFor(() -> model.getErrorEvents().getValue() != null);
        org.junit.Assert.assertTrue(model.getSelectedItems().getValue() == null || model.getSelectedItems().getValue().isEmpty());
    }
}
