/*
 * Fetches a web item's details by item code, shows its web page, and drives a purchase button that
 * leads the user to a content screen. onCreate reads the intent extras and calls
 * requestGetWebItemDetail, whose response fills mMetadata, loads a URL and installs the button's
 * click handler. A tap is routed through profile confirmation, target selection or a coin purchase
 * dialog, and these fragments report back through onProfileConfirmed and successPurchase. Both
 * callbacks end in startNextActivity, which builds the content URL from mMetadata and mPaidItemId,
 * so mMetadata must already be loaded when any of them runs.
 */
package jp.quatenex.linefortune.android.activity.feature;

import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment$OnProfileConfirmListener;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment;
import jp.quatenex.linefortune.android.fragment.SelectTargetFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFWebViewMetadata;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.PurchaseButton;

import org.json.JSONObject;

public class WebItemDetailActivity extends WebItemBaseActivity implements ProfileConfirmFragment$OnProfileConfirmListener, PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener {
    /**
     * Values of the "web_item_type" extra that choose the detail endpoint; any other value,
     * including the default 0, sends no request, so the page never loads.
     */
    public static final int TYPE_FEATURE = 1;
    public static final int TYPE_ANAN = 2;
    String mItemCode;
    LFWebViewMetadata mMetadata;
    /**
     * Null until successPurchase stores the id returned by a purchase; once set, later taps skip
     * every check and open the content directly.
     */
    String mPaidItemId;

    PurchaseButton mPurchaseButton;
    private int mType;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_item_detail);
        mType = getIntent().getIntExtra("web_item_type", 0);
        mItemCode = getIntent().getStringExtra("item_code");
        mPurchaseButton = findViewById(R.id.button_purchase);
        // Runs after findViewById because the response handler calls methods on mPurchaseButton.
        requestGetWebItemDetail();
    }

    private void requestGetWebItemDetail() {
        LFApiListener listener = new LFApiListener(this, false) {
            @Override
            public final void handleResponse(JSONObject response) {
                Type type = new TypeToken<LFApiResponse<LFWebViewMetadata>>() {
                }.getType();
                LFApiResponse<LFWebViewMetadata> r = new Gson().fromJson(response.toString(), type);
                mMetadata = r.result;
                mPurchaseButton.setItem(mMetadata);
                // The click handler is installed only when details arrive, so a tap never sees a
                // null mMetadata.
                mPurchaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GA.trackEventWithLabel(WebItemDetailActivity.this, Category.PURCHASE_BUTTON, Action.TAP, mItemCode);
                        // The checks run in a fixed order: already paid, then missing member
                        // profile fields, then a required target, then payment, and finally free
                        // content.
                        if (mPaidItemId != null) {
                            startNextActivity();
                        } else if (mMetadata.missing_param != null && mMetadata.missing_param.hasMemberParam()) {
                            // Looking the fragment up by its tag keeps repeated taps from stacking
                            // a second copy.
                            Fragment f = getSupportFragmentManager().findFragmentByTag(ProfileMyselfConfirmFragment.class.getCanonicalName());
                            if (f == null) {
                                ProfileMyselfConfirmFragment pf;
                                // When the item also requires a target, both the missing member
                                // fields and the target fields go to the same fragment as string
                                // arrays.
                                if (mMetadata.required_param != null && mMetadata.required_param.hasTargetParam()) {
                                    pf = ProfileMyselfConfirmFragment.newInstance(mMetadata.missing_param.member.toArray(new String[0]), mMetadata.required_param.target_member.toArray(new String[0]));
                                } else {
                                    pf = ProfileMyselfConfirmFragment.newInstance(mMetadata.missing_param.member.toArray(new String[0]));
                                }
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.push_up_in, android.R.anim.fade_out)
                                        .add(android.R.id.content, pf, ProfileMyselfConfirmFragment.class.getCanonicalName())
                                        .addToBackStack(null)
                                        .commit();
                            }
                        } else if (mMetadata.required_param != null && mMetadata.required_param.hasTargetParam()) {
                            Fragment f = getSupportFragmentManager().findFragmentByTag(SelectTargetFragment.class.getCanonicalName());
                            if (f == null) {
                                SelectTargetFragment pf = SelectTargetFragment.newInstance(mMetadata.required_param.target_member.toArray(new String[0]));
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.push_up_in, android.R.anim.fade_out)
                                        .add(android.R.id.content, pf, SelectTargetFragment.class.getCanonicalName())
                                        .addToBackStack(null)
                                        .commit();
                            }
                        } else if (mMetadata.payment.required) {
                            showPurchaseDialog();
                        } else {
                            startNextActivity();
                        }
                    }
                });
                // Without a detail page URL, the next page loads in this screen instead, and the
                // purchase button is not made visible here.
                if (mMetadata.webview_url == null) {
                    loadUrl(mMetadata.next_webview_url);
                } else {
                    mPurchaseButton.setVisibility(View.VISIBLE);
                    loadUrl(mMetadata.webview_url);
                }
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public final void handleError(VolleyError error) {
                // The content is hidden in favor of an error view; reloadContent sends the request
                // again and shows the content.
                hideContentView();
                showErrorForType(TitleBarActivity.ThemeType.CP, error);
            }
        };
        // mType is read once in onCreate, so a reload uses the same endpoint as the first load.
        switch (mType) {
        case TYPE_FEATURE:
            LFApiClient.getInstance().getFeatureItemDetail(mItemCode, listener, errorListener);
            break;
        case TYPE_ANAN:
            LFApiClient.getInstance().getAnanItemDetail(mItemCode, listener, errorListener);
            break;
        }
    }

    @Override
    public void reloadContent() {
        requestGetWebItemDetail();
        showContentView();
    }

    final void showPurchaseDialog() {
        // The coin balance is fetched again on every call, so the dialog shows the current total
        // instead of a cached value.
        LFApiListener listener = new LFApiListener(this) {
            @Override
            public final void handleResponse(JSONObject response) {
                Type type = new TypeToken<LFApiResponse<MemberCoinBalanceResult>>() {
                }.getType();
                LFApiResponse<MemberCoinBalanceResult> r = new Gson().fromJson(response.toString(), type);
                MemberCoinBalanceResult balanceResult = r.result;
                int balance = balanceResult.coin.total;
                // The fixed tag marks the dialog, so a second balance response arriving while it
                // is open does not add another.
                if (getSupportFragmentManager().findFragmentByTag("jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment") == null) {
                    PurchaseConfirmationDialogFragment dialog = PurchaseConfirmationDialogFragment.newInstance(mMetadata, balance, TitleBarActivity.ThemeType.CP);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(dialog, "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment");
                    // commitAllowingStateLoss lets the commit go through even if the activity's
                    // state was saved before the balance response arrived.
                    ft.commitAllowingStateLoss();
                }
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(this) {
            @Override
            public final void handleError(VolleyError error) {
                showErrorToast(error);
            }
        };
        LFApiClient.getInstance().getCoinBalance(listener, errorListener);
    }

    @Override
    public void onProfileConfirmed() {
        // After the profile is confirmed, target selection is not checked again; the flow moves
        // straight to payment or content.
        if (mMetadata.payment.required) {
            showPurchaseDialog();
        } else {
            startNextActivity();
        }
    }

    @Override
    public void successPurchase(String paidItemId) {
        // Stored before navigating so that startNextActivity appends it, and so that a later tap
        // on the button goes straight to the content.
        mPaidItemId = paidItemId;
        startNextActivity();
    }

    final void startNextActivity() {
        String nextUrl;
        // With no purchase the URL is passed unchanged; for example, next_webview_url "/content/1"
        // with paid id "p9" becomes "/content/1?paid_item_id=p9".
        if (mPaidItemId == null) {
            nextUrl = mMetadata.next_webview_url;
        } else {
            nextUrl = mMetadata.next_webview_url + "?paid_item_id=" + mPaidItemId;
        }
        Intent intent = new Intent(WebItemDetailActivity.this, WebItemContentActivity.class);
        intent.putExtra("url", nextUrl);
        // The URL goes to WebItemContentActivity in the "url" extra, and
        // LFIntent.TransitionType.SLIDE is passed as the request code.
        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }
}
