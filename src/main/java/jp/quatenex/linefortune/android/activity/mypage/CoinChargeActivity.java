/*
 * Shows the user's coin balance above a list of coin packages that can be bought through Google
 * in-app billing, with contact and FAQ links below the list. onCreate builds the list's header and
 * footer, then starts billing setup and a balance request at the same time. The package list is
 * fetched only once billing setup succeeds, and its adapter gets this activity as the
 * BillingListener. Purchase results reach the plugin through onActivityResult and come back to
 * onPurchaseResult, which refreshes the balance and sets mIsCharged so that finish returns
 * RESULT_OK to the caller.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.common.android.billing.BillingListener;
import jp.quatenex.common.android.billing.BillingResult;
import jp.quatenex.common.android.billing.InAppBilling;
import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.google.BillingManagerGooglePlugin;
import jp.quatenex.common.android.billing.google.GoogleConfig;
import jp.quatenex.common.android.billing.google.iab3.IabHelper;
import jp.quatenex.common.android.billing.google.iab3.IabResult;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.BillingCoinListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.CommonErrorFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.billing.LFBillingCoinListResponse;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.MyCoinBalanceView;

import org.json.JSONObject;

public class CoinChargeActivity extends TitleBarActivity
        implements BillingListener {

    /** 購入が完了したかどうか */
    private boolean mIsCharged = false;

    /** 表示ビュー */
    ListView mListView;
    /**
     * Created in createHeaderView; the balance callbacks write into it, so the header must be
     * built before any balance request is made.
     */
    MyCoinBalanceView mCoinBalanceView;
    /**
     * Stays null until the coin list loads; onPurchaseResult reads the selected coin count from
     * it.
     */
    BillingCoinListAdapter mListAdapter;

    /**
     * Builds a wrap-content label with 12sp text (setTextSize(float) uses SP) in a fixed opaque
     * color, taking its text from the given string resource.
     */
    private TextView createTextView(int stringId) {
        TextView view = new TextView(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setTextSize(12);
        view.setTextColor(0xFF97A1CA);
        view.setText(getString(stringId));
        return view;
    }

    /**
     * The URL argument is not read here; callers attach the click listener that opens the link.
     * The underline covers the whole string, from index 0 to its length.
     */
    private TextView createLinkTextView(int stringId, final String url) {
        TextView view = createTextView(stringId);
        String text = view.getText().toString();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);

        UnderlineSpan spaSpan = new UnderlineSpan();
        // getSpanFlags returns 0 for a span that is not yet attached, so the underline gets the
        // default flags.
        spannable.setSpan(spaSpan, 0, text.length(), spannable.getSpanFlags(spaSpan));

        view.setText(spannable, TextView.BufferType.SPANNABLE);

        int pxDip8 = ViewUtils.dpToPx(8);
        // Adds 8dp on the top and right only, which spaces the stacked links apart vertically.
        view.setPadding(0, pxDip8, pxDip8, 0);
        view.setClickable(true);
        return view;
    }

    /**
     * Uses AbsListView.LayoutParams because the view becomes a ListView footer; a list child needs
     * that type.
     */
    private View createFooterView() {
        LinearLayout ll = new LinearLayout(this);
        AbsListView.LayoutParams layoutPrms = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(layoutPrms);
        ll.setOrientation(LinearLayout.VERTICAL);
        final int pxDip17 = ViewUtils.dpToPx(17);
        ll.setPadding(pxDip17, pxDip17, pxDip17, pxDip17);

        // テキスト取得
        TextView heading = createTextView(R.string.coin_charge_heading);
        heading.setPadding(0, 0, 0, ViewUtils.dpToPx(10));

        TextView contact = createLinkTextView(R.string.coin_charge_contact, AppConfig.contactUrl);
        TextView faq = createLinkTextView(R.string.coin_charge_faq, AppConfig.faqUrl);

        // タップされたリンクをアプリ内のWebViewで開く
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each link logs its own analytics category, SETTLEMENT for contact and TOKUSYO
                // for FAQ, before the page opens.
                GA.trackEvent(CoinChargeActivity.this, Category.SETTLEMENT, Action.TAP);
                openUrlOnWebView(AppConfig.contactUrl);
            }
        });
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GA.trackEvent(CoinChargeActivity.this, Category.TOKUSYO, Action.TAP);
                openUrlOnWebView(AppConfig.faqUrl);
            }
        });

        // ラベル追加
        ll.addView(heading);
        ll.addView(contact);
        ll.addView(faq);

        return ll;
    }

    final void openUrlOnWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity reads the page URL from the "load_url" extra.
        intent.putExtra("load_url", url);
        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }

    /**
     * Besides building the header, this assigns mCoinBalanceView, which requestGetCoinBalance
     * later updates.
     */
    private View createHeaderView() {
        // メインとなるリスト追加ビュー作成
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        mCoinBalanceView = new MyCoinBalanceView(this);
        View dividerView = new View(this);
        // A full-width divider 1px high, drawn with a repeating drawable, separates the balance
        // from the package list.
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundResource(R.drawable.my_coin_charge_divider_repeat);

        ll.addView(mCoinBalanceView);
        ll.addView(dividerView);
        return ll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_charge);
        setTitleBarTheme(ThemeType.CP);

        setTitleBarText(getString(R.string.coin_charge_title));
        setTitleBarRightText(0);

        findViewById(R.id.root_view).setBackgroundColor(
                getResources().getColor(R.color.lf_content_back));

        mListView = findViewById(R.id.list_view);
        mListView.setBackgroundColor(getResources().getColor(R.color.lf_content_back));
        mListView.setDivider(getResources().getDrawable(R.drawable.dialup_divider_repeat));

        // The header and footer are added before any adapter is set, because older ListView
        // versions reject addHeaderView after setAdapter. The adapter is only attached later, in
        // the coin-list callback.
        mListView.addHeaderView(createHeaderView());
        mListView.addFooterView(createFooterView());
        // Setup is asynchronous; the package list arrives only through its success callback, while
        // the balance request below runs in parallel.
        setupBilling();

        requestGetCoinBalance();
    }

    @Override
    public void finish() {
        // Reports success only when a purchase went through, so a caller that sees RESULT_OK can
        // rebuild its data.
        if (mIsCharged)
            setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase screens launched by the billing plugin return with
        // GoogleConfig.requestCodePurchase and are handed back to the plugin so it can finish the
        // transaction. Every other request code goes to the superclass.
        if (requestCode == GoogleConfig.requestCodePurchase) {
            BillingManagerGooglePlugin manager = (BillingManagerGooglePlugin)PG.GOOGLE.getPlugin();
            manager.handleActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    final void requestGetCoinList() {
        Response.Listener<JSONObject> listener =
                new Response.Listener<JSONObject>() {
                    @Override
                    public final void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        LFBillingCoinListResponse billingCoinListResp =
                                gson.fromJson(
                                response.toString(),
                                LFBillingCoinListResponse.class);

                        // A status of "0" counts as success: the items are bound to the list and
                        // the content view is shown. Any other status shows the generic error
                        // screen, and only while the activity is still alive.
                        if (billingCoinListResp.status.equals("0")) {
                            // 表示
                            mListAdapter =
                                    new BillingCoinListAdapter(CoinChargeActivity.this,
                                            billingCoinListResp.items, CoinChargeActivity.this);
                            mListView.setAdapter(mListAdapter);
                            showContentView();
                        } else if (CoinChargeActivity.this != null
                                && !isActivityDestroyed()) {
                            LFApiErrorListener.showErrorFragment(
                                    getSupportFragmentManager(),
                                    ThemeType.CP,
                                    CommonErrorFragment.ErrorType.UNKNOWN);
                        }
                    }
                };

        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public void handleError(VolleyError error) {
                // Network failures show a themed error screen instead of the list.
                showErrorForType(ThemeType.CP, error);
            }
        };

        LFApiClient client = LFApiClient.getInstance();
        client.getCoinList(listener, errorListener);
    }

    private void requestGetCoinBalance() {
        LFApiListener listener = new LFApiListener(this) {
            @Override
            public void handleResponse(JSONObject response) {
                // レスポンスをLFApiResponseObjectモデルへ変換
                Type type = new TypeToken<LFApiResponse<MemberCoinBalanceResult>>() {
                }.getType();
                Gson gson = new Gson();
                LFApiResponse<MemberCoinBalanceResult> result = gson.fromJson(response.toString(), type);

                // 所持コイン数をセット
                mCoinBalanceView.setCoin(result.result.coin);
            }
        };

        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public void handleError(VolleyError error) {
                // A failed balance request only shows a toast, so the package list stays usable.
                showErrorToast(error);
            }
        };

        LFApiClient client = LFApiClient.getInstance();
        client.getCoinBalance(listener, errorListener);
    }

    @Override
    public void onPurchaseResult(BillingResult result) {
        // On success, this marks the user info for a full sync, sets the charged flag and requests
        // the new balance. The toast puts the adapter's selected coin count in front of the
        // localized message.
        if (result.result) {
            // 成功なら残高を再取得
            UserInfoUpdateChecker.getInstance().markFullSync();
            mIsCharged = true;
            requestGetCoinBalance();
            Toast.makeText(CoinChargeActivity.this,
                    mListAdapter.getSelectedCoin() + getString(R.string.coin_charged_message),
                    Toast.LENGTH_LONG).show();
        } else {
            // 通信エラー
            if (result.error.statusMessage.length() > 0)
                Toast.makeText(CoinChargeActivity.this, result.error.statusMessage,
                        Toast.LENGTH_LONG).show();
            else
                Toast.makeText(CoinChargeActivity.this, "通信エラー", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void reloadContent() {
        // Retrying runs billing setup again, so the package list is fetched again through its
        // success callback, and the balance is refreshed as well.
        setupBilling();
        requestGetCoinBalance();
    }

    /** 課金プラグインのセットアップ。完了したらコイン一覧を取得する */
    private void setupBilling() {
        BillingManagerGooglePlugin manager = (BillingManagerGooglePlugin)PG.GOOGLE.getPlugin();
        manager.setupIAB(this, new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // The package list is requested only after billing setup succeeds, so packages
                // cannot be shown while purchasing is unavailable.
                if (result.isSuccess())
                    requestGetCoinList();
                else {
                    LFApiErrorListener.showErrorFragment(
                            getSupportFragmentManager(),
                            ThemeType.CP,
                            CommonErrorFragment.ErrorType.UNKNOWN);
                    // After a setup failure, the error screen is shown together with a short toast
                    // carrying the billing helper's own message.
                    Toast.makeText(CoinChargeActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the billing context and disposes of the helper that setupBilling created,
        // before the superclass tears the activity down.
        InAppBilling.onDestroyContext();
        BillingManagerGooglePlugin manager = (BillingManagerGooglePlugin)PG.GOOGLE.getPlugin();
        manager.disposeIab();
        super.onDestroy();
    }
}
