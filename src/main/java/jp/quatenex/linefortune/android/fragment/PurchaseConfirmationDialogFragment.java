/*
 * Shows a dialog that asks the user to confirm spending coins, or to top up when they have too
 * few. One of three factories stores the arguments: an LFItemCommon, an LFWebViewMetadata or a
 * bare price, plus the coin balance and, for the first two, a theme. onCreateDialog reads them
 * back, works out the required price and picks the Purchase or Charge mode. In Purchase mode the
 * main button calls requestBuyItem, which posts to LFApiClient; the listeners in $4 and $5 then
 * dismiss the dialog and report back. onAttach must run first, because the dialog and every
 * listener read mActivity.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFItemCommon;
import jp.quatenex.linefortune.android.model.LFWebViewMetadata;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class PurchaseConfirmationDialogFragment extends DialogFragment {

    public static final String TAG = "jp.quatenex.linefortune.android.fragment.PurchaseConfirmationFragment";

    /**
     * Argument keys. Each factory sets only some of them, and onCreateDialog tells the cases apart
     * by which of item, web-view data and price is present.
     */
    private static final String ARGS_ITEM = "item";

    private static final String ARGS_WEBVIEW_DATA = "webview_metadata";

    private static final String ARGS_COIN_BALANCE = "coin_balance";

    private static final String ARGS_THEME_TYPE = "theme_type";

    /**
     * Only the price-only factory sets this key. For the other two factories getInt returns 0
     * here, and that value is never used because item or data takes precedence.
     */
    private static final String ARGS_ITEM_PRICE = "price";

    /**
     * Set in onAttach and read by the dialog and by every click and API listener, so it is null
     * until the fragment is attached.
     */
    BaseActivity mActivity;

    /**
     * Stays null unless the host activity implements the listener, so success callbacks must check
     * it first.
     */
    PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener mListener;

    /**
     * Use this for LFItemCommon purchases; the price, discount, endpoint and item code are all
     * read later from the item.
     */
    public static PurchaseConfirmationDialogFragment newInstance(LFItemCommon item, int coinBalance,
                                                                 TitleBarActivity.ThemeType themeType) {
        PurchaseConfirmationDialogFragment purchaseConfirmationFragment = new PurchaseConfirmationDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEM, item);
        args.putInt(ARGS_COIN_BALANCE, coinBalance);
        args.putSerializable(ARGS_THEME_TYPE, themeType);
        purchaseConfirmationFragment.setArguments(args);
        return purchaseConfirmationFragment;
    }

    /**
     * Same as the item variant, but the price, discount, endpoint and item code come from the
     * web-view metadata.
     */
    public static PurchaseConfirmationDialogFragment newInstance(LFWebViewMetadata webViewData, int coinBalance,
                                                                 TitleBarActivity.ThemeType themeType) {
        PurchaseConfirmationDialogFragment purchaseConfirmationFragment = new PurchaseConfirmationDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGS_WEBVIEW_DATA, webViewData);
        args.putInt(ARGS_COIN_BALANCE, coinBalance);
        args.putSerializable(ARGS_THEME_TYPE, themeType);
        purchaseConfirmationFragment.setArguments(args);
        return purchaseConfirmationFragment;
    }

    /**
     * Sets no item, endpoint or theme. The purchase button therefore defers to the host's
     * OnPurchaseButtonClickListener, and the layout keeps its own colors.
     */
    public static PurchaseConfirmationDialogFragment newInstance(int price, int coinBalance) {
        PurchaseConfirmationDialogFragment purchaseConfirmationFragment = new PurchaseConfirmationDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEM_PRICE, price);
        args.putInt(ARGS_COIN_BALANCE, coinBalance);
        purchaseConfirmationFragment.setArguments(args);
        return purchaseConfirmationFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host is not a BaseActivity, so only such
        // activities can show this dialog.
        mActivity = (BaseActivity) activity;

        if (activity instanceof PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener) {
            mListener = (PurchaseConfirmationDialogFragment$PurchaseConfirmationDialogListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(mActivity);
        // Dialogタイトル非表示
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come after requestFeature, because window features cannot be requested once content
        // has been set.
        dialog.setContentView(R.layout.dialog_purchase_confirmation);
        // The window itself is transparent, so only the layout's root view and its background
        // color are visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 外側タップでキャンセルしない
        dialog.setCanceledOnTouchOutside(false);

        final Bundle args = this.getArguments();

        // If both of these are null, the price-only factory was used.
        final LFItemCommon item = (LFItemCommon) args.getSerializable(ARGS_ITEM);
        final LFWebViewMetadata data = (LFWebViewMetadata) args.getSerializable(ARGS_WEBVIEW_DATA);
        final int chargedCoinAmount = args.getInt(ARGS_COIN_BALANCE);
        final TitleBarActivity.ThemeType themeType = (TitleBarActivity.ThemeType) args.getSerializable(ARGS_THEME_TYPE);

        int itemPrice = args.getInt(ARGS_ITEM_PRICE);

        View confirmationDialogView = dialog.findViewById(R.id.purchase_confirmation_dialog_layout);
        final TextView chargedCoinAmountTextView = (TextView) dialog
                .findViewById(R.id.payment_coin_balance_textview);
        final TextView chargeCoinTitleTextView = (TextView) dialog
                .findViewById(R.id.charge_coin_title_textview);
        final TextView requiredPaymentTitleTextView = (TextView) dialog
                .findViewById(R.id.required_payment_title_textview);
        final Button purchaseConfirmationButton = (Button) dialog
                .findViewById(R.id.purchase_confirmation_button);
        final Button chargeCoinButton = dialog.findViewById(R.id.charge_coin_button);

        int requiredPrice = 0;

        // Item wins over data, and data wins over the bare price. A discounted source charges
        // campaign.discounted_price instead of payment.price; for example, a payment.price of 300
        // with a discounted_price of 200 yields 200.
        if (item != null) {
            if (item.isDiscount()) {
                requiredPrice = item.campaign.discounted_price;
            } else {
            requiredPrice = item.payment.price; }
        } else if (data != null) {
            if (data.isDiscount()) {
                requiredPrice = data.campaign.discounted_price;
            } else {
            requiredPrice = data.payment.price; }
        } else {
            requiredPrice = itemPrice;
        }

        PurchaseConfirmationDialogFragment$ConfirmationDialogType dialogType;

        // Equality counts as affordable: with a price of 200, a balance of 200 gives Purchase and
        // a balance of 199 gives Charge.
        if (requiredPrice <= chargedCoinAmount) {
            dialogType = PurchaseConfirmationDialogFragment$ConfirmationDialogType.Purchase;
        } else {
            dialogType = PurchaseConfirmationDialogFragment$ConfirmationDialogType.Charge;
        }

        confirmationDialogView.getLayoutParams().width = ViewUtils.getScreenWidth();
        chargedCoinAmountTextView.setText(Integer.toString(chargedCoinAmount));
        // The title, message and button texts all come from the chosen dialog type, so both modes
        // share one layout.
        chargeCoinTitleTextView.setText(getResources().getString(dialogType.getTitleResId()));

        String requiredPaymentTitle = getResources().getString(dialogType.getMessageResId());

        purchaseConfirmationButton.setText(getResources().getString(dialogType.getButtonResId()));

        // A null theme, as the price-only factory gives, skips restyling entirely. Any theme other
        // than PSYCHOLOGY gets the dark green fortune styling.
        if (themeType != null) {
            switch (themeType) {
            case PSYCHOLOGY:
                confirmationDialogView.setBackgroundColor(getResources().getColor(R.color.psychology_theme_dark_purple));
                purchaseConfirmationButton.setBackgroundResource(R.drawable.psychology_theme_btn_dialog_ok_state);
                chargeCoinButton.setBackgroundResource(R.drawable.psychology_theme_btn_dialog_cancel_state);
                break;
            default:
                confirmationDialogView.setBackgroundColor(getResources().getColor(R.color.dark_green));
                purchaseConfirmationButton.setBackgroundResource(R.drawable.fortune_theme_btn_dialog_ok_state);
                chargeCoinButton.setBackgroundResource(R.drawable.fortune_theme_btn_dialog_cancel_state);
                break;
            }
        }

        switch (dialogType) {
        case Purchase:
            /*
             * 表示内容の変更
             */
            String endpoint = null;
            String itemCode = null;

            // With neither item nor data, endpoint and itemCode stay null, and $1 then routes the
            // click to the host instead of the API.
            if (item != null) {
                endpoint = item.payment.endpoint;
                itemCode = item.item_code;
            } else if (data != null) {
                endpoint = data.payment.endpoint;
                itemCode = data.item_code;
            }

            // The price is put directly before the message text, for example 200 followed by the
            // purchase_required_coin_amount string. The listener then gets the same price that was
            // shown.
            requiredPaymentTitleTextView.setText(requiredPrice
                                                 + requiredPaymentTitle);
            /*
             * ClickListenerの適用
             */
            purchaseConfirmationButton.setOnClickListener(
                    new PurchaseConfirmationDialogFragment$1(this, endpoint, itemCode, requiredPrice));
            break;

        case Charge:
            /*
             * 表示内容の変更
             */
            requiredPaymentTitleTextView.setText(requiredPaymentTitle);
            /*
             * ClickListenerの適用
             */
            purchaseConfirmationButton.setOnClickListener(new PurchaseConfirmationDialogFragment$2(this));
            break;
        }
        // In both modes the secondary button only dismisses the dialog.
        chargeCoinButton.setOnClickListener(new PurchaseConfirmationDialogFragment$3(this));

        return dialog;
    }

    /**
     * Called only from $1 once both endpoint and itemCode are non-null. The dialog stays open
     * until the reply arrives: $4 dismisses it on success, and $5 dismisses it only for error code
     * 40007.
     */
    final void requestBuyItem(String endpoint, String itemCode, int price) {
        PurchaseConfirmationDialogFragment$4 listener = new PurchaseConfirmationDialogFragment$4(this, mActivity);
        PurchaseConfirmationDialogFragment$5 errorListener = new PurchaseConfirmationDialogFragment$5(this, mActivity);
        LFApiClient.getInstance();
        LFApiClient.postPricedItem(endpoint, itemCode, price, listener, errorListener);
    }
}
