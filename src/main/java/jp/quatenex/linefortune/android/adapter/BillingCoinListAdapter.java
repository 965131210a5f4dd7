/*
 * The coin packages of the coin charge screen: one row per package (name, coins with the free
 * bonus, price button). Tapping a package's button starts its purchase through the billing
 * library: the order is reserved with the coin shop of the app's server for the member, then the
 * store purchase runs, and the result comes back to the screen's BillingListener.
 */
package jp.quatenex.linefortune.android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.List;

import jp.quatenex.common.android.billing.BillingListener;
import jp.quatenex.common.android.billing.PurchaseInfo;
import jp.quatenex.common.android.billing.control.BillingManager;
import jp.quatenex.common.android.billing.model.Reservation;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.billing.LFBillingCoinItem;
import jp.quatenex.linefortune.android.model.result.MemberUserKeyResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;

import org.json.JSONObject;

/**
 * Builds each package row in code and wires its button to purchase(), which is the path into the
 * billing library. purchase() first makes sure the member's user key is known: when it is not, it
 * fetches it, stores it on the application and calls itself again, which then takes the purchase
 * branch. The package being bought is kept in one field, so getSelectedCoin() can report its coins
 * after the store result arrives. A missing key needs the activity to be a BaseActivity, because
 * the request listeners take one.
 */
public class BillingCoinListAdapter extends ArrayAdapter<LFBillingCoinItem> {
    private final Activity activity;
    private final BillingListener listener;
    /**
     * Set at the start of purchase(), before the key fetch, so it stays set even when that fetch
     * fails.
     */
    private LFBillingCoinItem selected;

    public BillingCoinListAdapter(Activity activity, List<LFBillingCoinItem> items, BillingListener listener) {
        super(activity, 0, items);
        this.activity = activity;
        this.listener = listener;
    }

    /** Coins of the package whose purchase was started last (0 before any). */
    public int getSelectedCoin() {
        return selected == null ? 0 : selected.coin;
    }

    /**
     * Runs twice when the user key is unknown: once to fetch it, then again from the response with
     * the key now stored.
     */
    final void purchase(final LFBillingCoinItem item) {
        selected = item;
        String userKey = LFApplication.getInstance().getUserId();
        // The member's user key is the purchase's user hash: fetched and kept first while unknown.
        if (userKey == null) {
            LFApiClient.getUserKey(new LFApiListener((BaseActivity) activity) {
                @Override
                public void handleResponse(JSONObject response) {
                    // Reads the answer's "result" object into MemberUserKeyResult to get user_key.
                    MemberUserKeyResult result = new Gson().fromJson(response.optJSONObject("result").toString(),
                            MemberUserKeyResult.class);
                    LFApplication.getInstance().setUserId(result.user_key);
                    purchase(item);
                }
            }, new LFApiErrorListener((BaseActivity) activity) {
                @Override
                public void handleError(VolleyError error) {
                    showErrorToast(error);
                }
            });
            return;
        }
        PurchaseInfo info = new PurchaseInfo();
        info.productId = item.itemId;
        info.userHash = userKey;
        // The item id is appended to the coin shop path: for item id "coin_100" the URL ends
        // "/v1/coin/purchasables/coin_100".
        String reserveUrl = AppConfig.fortuneUrl + "/v1/coin/purchasables/" + item.itemId;
        // The Reservation carries the product and user hash, the reserve URL, the member's token
        // and the screen's listener, which hears the result.
        BillingManager.getInstance().purchaseStart(activity,
                new Reservation(info, reserveUrl, LFApplication.getInstance().getUserToken(), listener));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // A row is built only when none is recycled; the name is child 0 and the button child 1,
        // the positions read below.
        if (row == null) {
            row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = ViewUtils.dpToPx(12);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(getContext());
            name.setTextColor(0xFF333333);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new Button(getContext()));
        }
        final LFBillingCoinItem item = getItem(position);
        // With coin 100 and freeCoin 10 the text is "100 (+10)"; with freeCoin 0 it is just "100".
        String coins = item.freeCoin > 0 ? item.coin + " (+" + item.freeCoin + ")" : String.valueOf(item.coin);
        ((TextView) row.getChildAt(0)).setText(item.name == null ? coins : item.name + "\n" + coins);
        Button buy = (Button) row.getChildAt(1);
        buy.setText(item.displayPrice);
        // The listener is set on every bind because rows are recycled, so a tap buys the package
        // the row shows now.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchase(item);
            }
        });
        return row;
    }
}
