package jp.quatenex.linefortune.android.page.my;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.cards.CoinChargeItemHeaderViewHolder;
import app.cards.CoinChargeViewHolder;
import app.widget.CoroutineProgressDialog;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.my.purchase.CoinPurchaseActivity;
import jp.quatenex.linefortune.android.page.my.purchase.CoinPurchaseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * H4: the coin purchase link lists the server's coin packages under the balance; buying one reserves it with the
 * server, the app's Play Billing client (no Play billing here) answers unpaid, the user is told why in the client's
 * words, and the balance stays as it was.
 */
@RunWith(AndroidHostRunner.class)
public class CoinPurchaseJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-coins");

    @Test
    public void unpaidPurchaseLeavesTheBalance() throws Exception {
        int packages = MyJobs.call(server.port(), "GET", "/v2/coin/purchasables", server.token(), null).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("coinList").size();
        int before = server.coins();
        CoinPurchaseActivity screen = MyJobs.openLink("linefortune://my/charge/coin", CoinPurchaseActivity.class);
        CoinPurchaseFragment list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof CoinPurchaseFragment) list = (CoinPurchaseFragment) f;
        RecyclerView rows = list.getRecyclerView();
        MyJobs.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == packages + 2); // balance, packages, footer
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h4-coin-purchase");
        jp.quatenex.linefortune.android.OnScreen.seen(screen.findViewById(R.id.include_coin_purchase)); // the free-coin entry has a word
        String amount = MyJobs.call(server.port(), "GET", "/v2/coin/purchasables", server.token(), null).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("coinList").get(0).getAsJsonObject().get("coin").getAsString();
        assertNotNull(MyJobs.textStarting(rows, amount));

        View buy = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(i));
            if (row instanceof CoinChargeItemHeaderViewHolder) assertFalse(row.itemView.findViewById(R.id.btn_coin_purchase).isShown()); // no stray price in the balance
            if (!(row instanceof CoinChargeViewHolder)) continue;
            assertTrue(row.itemView.getWidth() > rows.getWidth() * 3 / 4); // a package row across the list, not a narrow column
            assertNull(JobScreens.first(row.itemView, TextView.class, text -> text.isShown() && text.getLineCount() > 1)); // its words unwrapped
            if (buy == null) buy = row.itemView.findViewById(R.id.btn_coin_purchase);
        }
        MyJobs.tap(buy);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(CoroutineProgressDialog.class, progress.getClass());
        MyJobs.waitFor(() -> !progress.isShowing());

        MyJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.billing_message_not_connected), ShadowToast.getTextOfLatestToast()); // not paid: the user is told why
        // K3: the purchase went through the app's Play Billing client (PlayBillingClientImpl), which finds no store here
        assertTrue(ShadowLog.getLogs().toString(), ShadowLog.getLogs().stream().anyMatch(l ->
                l.msg.equals("Billing failed unexpectedly Google billing library is not connected. try again.")));
        assertEquals(before, server.coins());
    }
}
