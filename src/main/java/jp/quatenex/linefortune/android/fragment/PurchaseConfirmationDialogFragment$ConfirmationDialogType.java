/*
 * The two modes of the dialog, each giving string resource ids for the title, the message and the
 * main button. onCreateDialog picks Purchase when the balance covers the price and Charge
 * otherwise.
 */
package jp.quatenex.linefortune.android.fragment;

import jp.quatenex.linefortune.android.R;

public enum PurchaseConfirmationDialogFragment$ConfirmationDialogType {
    Purchase {
        @Override
        public final int getTitleResId() { return R.string.purchase_required_coin_title; }

        @Override
        public final int getMessageResId() { return R.string.purchase_required_coin_amount; }

        @Override
        public final int getButtonResId() { return R.string.purchase_content_title; }
    },
    Charge {
        @Override
        public final int getTitleResId() { return R.string.charge_required_coin_title; }

        @Override
        public final int getMessageResId() { return R.string.charge_required_coin; }

        @Override
        public final int getButtonResId() { return R.string.charge_amount_title; }
    };

    /**
     * Every constant must override all three getters.
     */
    public abstract int getTitleResId();

    public abstract int getMessageResId();

    public abstract int getButtonResId();
}
