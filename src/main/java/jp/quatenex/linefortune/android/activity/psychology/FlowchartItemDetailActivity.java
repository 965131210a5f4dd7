/*
 * Shows one flowchart item's details and leads the user into its question flow. onCreate injects
 * the views and runs a detail request keyed by the "item_code" extra. onResponse stores the result
 * in mResult and picks which purchase or try control to show. Taps reach onPurchase, which either
 * opens the question screen at once or, for an unpaid required item, fetches the coin balance and
 * shows a confirmation dialog whose successPurchase callback continues. A share chooser opens a
 * share screen, and a RESULT_OK from it opens the question screen with is_shared set.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.ShareFacebookActivity;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.ShareTwitterActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFFlowchartItem;
import jp.quatenex.linefortune.android.model.result.FlowchartItemDetailResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.PurchaseButton;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class FlowchartItemDetailActivity extends BaseActivity
        implements DialogInterface.OnClickListener,
        PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener,
        Session.ErrorResponseListener,
        Session.ResponseListener {

    // request code of the share screens
    private static final int REQUEST_SHARE = 115;

    TextView mItemName;

    ImageView mStamp;

    TextView mDescription;

    PurchaseButton mNoSharePurchaseButton;

    ViewGroup mConfirmTextContainer;

    TextView mConfirmText;

    TextView mPriceView;

    TextView mOriginalPriceView;

    ViewGroup mPurchaseContainer;

    /**
     * Holds the id passed to successPurchase; while it is null a required-payment item goes
     * through the coin-balance and confirmation step, and once set, later taps go straight to the
     * question screen.
     */
    private String mPaidItemId;

    private Session mSession;
    /**
     * Null until the first onResponse; onPurchase, _startNextActivity and the share handler all
     * read mResult.item, so they rely on a response having arrived.
     */
    private FlowchartItemDetailResult mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flowchart_item_detail);

        ButterKnife.inject(this);

        // The paint is the view's own, so changing it changes how mOriginalPriceView draws; OR-ing
        // into the current paint flags keeps them and adds the strike-through used for the
        // pre-discount price.
        final TextPaint textPaint = mOriginalPriceView.getPaint();
        textPaint.setFlags(mOriginalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textPaint.setAntiAlias(true);

        final Intent intent = getIntent();

        // The session is built once and kept so reloadContent can run the same request again; its
        // activity, silencer and reload target are set before the first execute.
        mSession = FortuneClient.flowchartItemDetail(intent.getStringExtra("item_code"));
        mSession.setActivity(this);
        mSession.setSilencer(ActivityElementsSilencer.create(this));
        mSession.setReloadActivity(this);
        mSession.execute((Session.ResponseListener) this);
    }

    @Override
    public void reloadContent() {
        // Re-executes the stored detail session, so a fresh result replaces mResult and onResponse
        // redraws the views.
        mSession.execute((Session.ResponseListener) this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        mResult = response.getResult(FlowchartItemDetailResult.class);
        final LFFlowchartItem item = mResult.item;

        mItemName.setText(item.name.replace("\n", ""));
        ViewUtils.loadImageInto(mStamp, item.stamp, LFApplication.getImageLoader());
        mDescription.setText(item.description);

        // All three optional controls are hidden first, so every response, including one after a
        // reload, starts from the same state and only the chosen branch shows one.
        mConfirmTextContainer.setVisibility(View.GONE);
        mPurchaseContainer.setVisibility(View.GONE);
        mOriginalPriceView.setVisibility(View.GONE);

        // TextUtils.isEmpty treats null and "" alike, and with no share URL only the
        // PurchaseButton is shown, configured from the item itself.
        if (TextUtils.isEmpty(mResult.share_url)) {
            // 共有ボタン無し
            mNoSharePurchaseButton.setItem(item);
            mNoSharePurchaseButton.setVisibility(View.VISIBLE);
        } else if (!item.payment.required && item.payment_history.count > 0) {
            mConfirmText.setText(item.payment.text);
            mConfirmText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ico_arrow_000_40x18, 0);
            mConfirmTextContainer.setVisibility(View.VISIBLE);
        } else {
            // A discount is checked before the free and plain-price cases: with discounted_price
            // 80 and price 100, mPriceView shows "80" and the struck-through original shows "100".
            if (item.isDiscount()) {
                mPriceView.setText(String.valueOf(item.campaign.discounted_price));
                mOriginalPriceView.setText(String.valueOf(item.payment.price));
                mOriginalPriceView.setVisibility(View.VISIBLE);
                mPurchaseContainer.setVisibility(View.VISIBLE);
            } else if (item.is_free) {
                mConfirmText.setText(R.string.common_try_free);
                // Drawables are cleared because an earlier response may have left the history
                // branch's arrow on this same view.
                mConfirmText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mConfirmTextContainer.setVisibility(View.VISIBLE);
            } else {
                mPriceView.setText(Integer.toString(item.payment.price));
                mPurchaseContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(this, status, error);
    }

    /**
     * Several purchase controls are bound here, so every tap toward the question screen passes
     * through this method and sends two analytics events.
     */
    public void onPurchase(View view) {
        final LFFlowchartItem item = mResult.item;

        EasyTrackerUtils.sendEvent(
                "shinri_menu_top",
                "click",
                EventLabel.buyLabel(item.item_code)
        );

        // Only a required payment with no recorded mPaidItemId needs the coin balance; its
        // listener opens the confirmation dialog, and request failures go to onError on this
        // activity.
        if (item.payment.required && mPaidItemId == null) {
            GA.trackEventWithLabel(this, Category.PURCHASE_BUTTON, Action.TAP, item.item_code);

            Session session = FortuneClient.memberCoinBalance();
            session.setActivity(this);
            session.executeWithErrorListener(new FlowchartItemDetailActivity$1(this, item),
                    FlowchartItemDetailActivity.this);
        } else {
            GA.trackEventWithLabel(this, Category.FREE_DIVINE, Action.TAP, item.item_code);

            startNextActivity();
        }
    }

    private void startNextActivity() {
        _startNextActivity(false);
    }

    private void startNextActivityWithShare() {
        _startNextActivity(true);
    }

    /**
     * Both wrappers end here; is_shared tells the question screen whether it was reached after a
     * successful share, and the item's code, flow type and service type travel as extras.
     */
    private void _startNextActivity(boolean isShared) {
        final LFFlowchartItem item = mResult.item;

        Intent intent = new Intent(FlowchartItemDetailActivity.this, FlowchartItemQuestionActivity.class);
        intent.putExtra("item_code", item.item_code);
        intent.putExtra("flow_type", item.flow_type);
        intent.putExtra("service_type", item.service_type);
        intent.putExtra("is_shared", isShared);
        startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
    }

    /* PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener */
    @Override
    public void successPurchase(String paidItemId) {
        // The id is stored before moving on, so a later onPurchase tap skips the purchase step.
        mPaidItemId = paidItemId;
        startNextActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a share screen returning RESULT_OK continues; a cancelled share or any other
        // request code leaves the user on this screen.
        if (requestCode == REQUEST_SHARE && resultCode == Activity.RESULT_OK) {
            startNextActivityWithShare();
        }
    }


    public void onShare(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This activity is the item listener, so the chosen index arrives in onClick; the cancel
        // button has no listener and only dismisses.
        builder.setItems(R.array.share_types, this);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /* 共有タイプ選択 DialogInterface.OnClickListener#onClick */
    @Override
    public void onClick(DialogInterface dialogInterface, int item) {
        // The network check runs before any index mapping, so an offline tap only shows a toast
        // and opens nothing.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, R.string.common_network_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = null;
        // Indexes 0 to 3 map in order to the talk, timeline, Twitter and Facebook share screens;
        // any other index leaves intent null and nothing starts.
        if (item == 0) {
            GA.trackEventWithLabel(this, Category.SHARE_TALK, Action.TAP, mResult.item.item_code);
            intent = new Intent(this, ShareFriendActivity.class);
        } else if (item == 1) {
            GA.trackEventWithLabel(this, Category.SHARE_TIMELINE, Action.TAP, mResult.item.item_code);
            intent = new Intent(this, ShareTimelineActivity.class);
        } else if (item == 2) {
            GA.trackEventWithLabel(this, Category.SHARE_TWITTER, Action.TAP, mResult.item.item_code);
            intent = new Intent(this, ShareTwitterActivity.class);
        } else if (item == 3) {
            GA.trackEventWithLabel(this, Category.SHARE_FACEBOOK, Action.TAP, mResult.item.item_code);
            intent = new Intent(this, ShareFacebookActivity.class);
        }

        if (intent != null) {
            // Every share screen gets the same extras, with the service type fixed to
            // psychology_free and the share URL and timeline preview taken from mResult, and
            // reports back to onActivityResult under REQUEST_SHARE.
            intent.putExtra("service_type", LFEnum.LFServiceType.psychology_free);
            intent.putExtra("item_code", mResult.item.item_code);
            intent.putExtra("timeline_preview", mResult.timeline_preview);
            intent.putExtra("web_url", mResult.share_url);
            intent.putExtra("extra_theme", R.style.Theme_LineFortune_Psychology);
            startActivityForResult(intent, REQUEST_SHARE, LFIntent.TransitionType.MODAL);
        }
    }
}
