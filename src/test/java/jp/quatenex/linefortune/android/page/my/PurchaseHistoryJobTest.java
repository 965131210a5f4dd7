/*
 * Buys an authentic fortune through the server, then opens ValnoViaActivity from the history link
 * and checks both tabs. The fortune tab lists the bought item and keeps its title bar across tab
 * switches. It lays the price and the title bar out in rows, and its links start the result and
 * review screens. In edit mode a selected row is deleted after a quit-editing prompt and a delete
 * confirm, and results() shows the server's list empty. The talk tab lists a counseling from the
 * server's own list and opens each legal link's page.
 */
package jp.quatenex.linefortune.android.page.my;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import jp.quatenex.linefortune.android.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.page.my.history.ValnoViaActivity;
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity;
import valnovia.AuthenticItemHistoryFragment;
import valnovia.CouponViewModel;
import valnovia.TalkItemHistoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H7: the purchase history link lists the authentic fortunes bought and the talk counselings had, as the server holds them; deleting works there. */
@RunWith(AndroidHostRunner.class)
public class PurchaseHistoryJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-history");

    @Test
    public void boughtFortuneIsListed() throws Exception {
        // The purchase is posted before the screen opens, so the first history load includes it;
        // the body carries a birthday and gender as the buyer's profile.
        MyJobs.call(server.port(), "POST", "/v1/fortunes/authentic/items/1001", server.token(), "{\"myProfile\":{\"birthDay\":\"1990-04-01\",\"gender\":\"F\"}}");
        // history/paid opens on the fortune tab.
        ValnoViaActivity screen = MyJobs.openLink("linefortune://my/history/paid", ValnoViaActivity.class);
        // The fragment and its view are awaited first, then the item's title, since the list fills
        // only after its load.
        MyJobs.waitFor(() -> history(screen) != null && history(screen).getView() != null);
        MyJobs.waitFor(() -> MyJobs.textStarting(history(screen).requireView(), "Your love this year") != null);        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h7-history");
        // The title bar shows the consultation history title from resources.
        assertEquals(screen.getString(R.string.history_title_consultationhistory), ((android.widget.TextView) screen.findViewById(R.id.include_editable_title_bar_title)).getText().toString());
        // the Talk tab touched keeps the title bar, which can't edit there, and so does the Fortune tab touched again
        MyJobs.tapTabKeepingTitleBar(screen, 1);
        MyJobs.waitFor(() -> talkHistory(screen) != null && talkHistory(screen).getView() != null);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h7-history-talk-tab");
        MyJobs.tapTabKeepingTitleBar(screen, 0);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h7-history-fortune-tab-again");
        // the title bar is one row: the back arrow, the title, Edit
        MyJobs.inOneRow(screen.findViewById(R.id.include_editable_title_bar_back), screen.findViewById(R.id.include_editable_title_bar_title), screen.findViewById(R.id.include_editable_title_bar_edit));
        // the coins the fortune took read with their word beside them, not a bare number over the row
        MyJobs.inOneRow(history(screen).requireView().findViewById(R.id.tv_title), MyJobs.textStarting(history(screen).requireView(), screen.getString(R.string.menudetailpopup_desc_price)));
        // the row's links say what they open, and open it: the fortune's result, a review of it
        MyJobs.tap(MyJobs.textStarting(history(screen).requireView(), screen.getString(R.string.menudetail_button_seeresult)));
        // nextStarted checks that an intent for the result screen was started.
        assertNotNull(MyJobs.nextStarted(jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity.class));
        MyJobs.tap(MyJobs.textStarting(history(screen).requireView(), screen.getString(R.string.review_title_review)));
        assertNotNull(MyJobs.nextStarted(jp.quatenex.linefortune.android.page.review.write.WriteReviewActivity.class));
    }

    @Test
    public void fortuneSelectedInEditModeIsDeletedOnTheServer() throws Exception {
        MyJobs.call(server.port(), "POST", "/v1/fortunes/authentic/items/1001", server.token(), "{\"myProfile\":{\"birthDay\":\"1990-04-01\",\"gender\":\"F\"}}");
        ValnoViaActivity screen = MyJobs.openLink("linefortune://my/history/paid", ValnoViaActivity.class);
        MyJobs.waitFor(() -> history(screen) != null && history(screen).getView() != null
                && MyJobs.textStarting(history(screen).requireView(), "Your love this year") != null);
        // The name's color before edit mode is kept to compare with it while editing.
        int ink = MyJobs.textStarting(history(screen).requireView(), "Your love this year").getCurrentTextColor();
        // Edit mode is started on the activity's CouponViewModel directly rather than by tapping
        // Edit.
        new ViewModelProvider(screen).get(CouponViewModel.class).startEdit(); // the title bar's edit action
        RecyclerView rows = history(screen).getRecyclerView();
        // Row checkboxes show only in edit mode; checkBox returns the first row whose first child
        // is a CheckBox.
        MyJobs.waitFor(() -> checkBox(rows) != null && checkBox(rows).getVisibility() == View.VISIBLE);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h7-history-edit");
        // its name stays as readable while editing as before (not faded to near white)
        assertEquals(ink, MyJobs.textStarting(history(screen).requireView(), "Your love this year").getCurrentTextColor());
        MyJobs.tap(checkBox(rows));
        screen.onBackPressed(); // back while editing asks first; Cancel keeps editing
        AlertDialog stop = (AlertDialog) ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        jp.quatenex.linefortune.android.OnScreen.picture(stop, "h7-history-stop-editing-confirm");
        assertNotNull(MyJobs.textStarting(stop.getWindow().getDecorView(), screen.getString(R.string.nicknamepopup_desc_quitediting)));
        // The negative button keeps editing, so the ticked row is still selected for the delete.
        MyJobs.tap(stop.getButton(DialogInterface.BUTTON_NEGATIVE));

        // The delete action is found by its resource text.
        MyJobs.tap(MyJobs.textStarting(history(screen).requireView(), screen.getString(R.string.home_delete)));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the dialog is laid out
        jp.quatenex.linefortune.android.OnScreen.picture(confirm, "h7-history-delete-confirm");
        // the confirm asks what it deletes, and its OK button says Delete
        assertNotNull(MyJobs.textStarting(confirm.getWindow().getDecorView(), screen.getString(R.string.home_history_confirm_delete)));
        assertEquals(screen.getString(R.string.home_delete), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        MyJobs.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The server's authentic results are polled until the list is empty.
        MyJobs.waitFor(() -> results() == 0);
    }

    @Test
    public void talkTabListsTheCounselingsHad() throws Exception {
        // The expert's name comes from the server's first counseling, so the test relies on the
        // fixture holding at least one.
        String expert = MyJobs.call(server.port(), "GET", "/v1/fortunes/talk/counselings", server.token(), null).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject().get("expertName").getAsString();
        // tab=talk opens the talk tab directly.
        ValnoViaActivity screen = MyJobs.openLink("linefortune://my/history/paid?tab=talk", ValnoViaActivity.class);
        MyJobs.waitFor(() -> talkHistory(screen) != null && talkHistory(screen).getView() != null
                && MyJobs.textStarting(talkHistory(screen).requireView(), expert) != null);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h7-history-talk");
        // the list's last row: the talk legal links, each opening its page, which the server answers with its words
        for (int title : new int[] {R.string.common_link_termsofuse, R.string.common_link_privacypolicy, R.string.common_title_actonsettlement,
                R.string.common_title_actonspecifiedcommercialtransactions, R.string.common_link_helppage}) {
            MyJobs.tap(MyJobs.textStarting(talkHistory(screen).requireView(), screen.getString(title)));
            SimpleWebViewActivity page = MyJobs.next(screen, SimpleWebViewActivity.class);
            assertTrue(MyJobs.page(shadowOf(page.getWebView()).getLastLoadedUrl()).contains("<h1>" + screen.getString(title) + "</h1>"));
            page.finish();
        }
    }

    /**
     * Returns the talk history fragment, or null before it is attached.
     */
    private static TalkItemHistoryFragment talkHistory(ValnoViaActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof TalkItemHistoryFragment) return (TalkItemHistoryFragment) f;
        return null;
    }

    /**
     * Scans the laid out rows and returns the first row's leading CheckBox, or null when no row
     * has one yet.
     */
    private static CheckBox checkBox(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i) instanceof ViewGroup && ((ViewGroup) rows.getChildAt(i)).getChildAt(0) instanceof CheckBox)
                return (CheckBox) ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
        return null;
    }

    /**
     * Counts the server's authentic results; a failure becomes an AssertionError.
     */
    private int results() {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/fortunes/authentic/results", server.token(), null).getAsJsonObject().getAsJsonArray("result").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the fortune history fragment, or null before it is attached.
     */
    private static AuthenticItemHistoryFragment history(ValnoViaActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AuthenticItemHistoryFragment) return (AuthenticItemHistoryFragment) f;
        return null;
    }
}
