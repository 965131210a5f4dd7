/*
 * The member's coin balance (total, and paid / bonus parts) at the head of the coin screens.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFCoin;

public class MyCoinBalanceView extends LinearLayout {

    private final TextView mTotalView;
    private final TextView mDetailView;

    public MyCoinBalanceView(Context context) {
        this(context, null);
    }

    public MyCoinBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTotalView = new TextView(context);
        mTotalView.setId(R.id.coin_balance_total);
        mDetailView = new TextView(context);
        addView(mTotalView);
        addView(mDetailView);
    }

    public void setCoin(LFCoin coin) {
        if (coin == null) {
            return;
        }
        mTotalView.setText(String.valueOf(coin.total));
        mDetailView.setText(coin.paid + " / " + coin.bonus);
    }
}
