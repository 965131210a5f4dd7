/*
 * The member's coin balance (total, and paid / bonus parts) at the head of the coin screens.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFCoin;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class MyCoinBalanceView extends LinearLayout {

    private final TextView mTotalView;
    private final TextView mDetailView;

    public MyCoinBalanceView(Context context) {
        this(context, null);
    }

    /**
     * The three rows are built in code: a fixed label, the total in 24sp text, and a paid / bonus
     * line. XML attrs reach only LinearLayout itself. Padding is 16 dp at the sides and half that,
     * 8 dp, at the top and bottom.
     */
    public MyCoinBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = ViewUtils.dpToPx(16);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(Color.WHITE);
        TextView label = new TextView(context);
        label.setText(R.string.old_coin_balance);
        label.setTextColor(0xFF555555);
        mTotalView = new TextView(context);
        mTotalView.setId(R.id.coin_balance_total);
        mTotalView.setTextSize(24);
        mTotalView.setTextColor(0xFF333333);
        mDetailView = new TextView(context);
        mDetailView.setTextColor(0xFF555555);
        addView(label);
        addView(mTotalView);
        addView(mDetailView);
    }

    public void setCoin(LFCoin coin) {
        // A null coin leaves the rows as they were: the previous numbers, or an empty total and
        // detail line if setCoin has never run.
        if (coin == null) {
            return;
        }
        mTotalView.setText(String.valueOf(coin.total));
        // Each count is formatted by its own string resource and the two are joined with " / ".
        // For example, paid 300 and bonus 50 give the paid text for 300, then " / ", then the
        // bonus text for 50.
        mDetailView.setText(getContext().getString(R.string.mycoin_desc_purchasecoincount, coin.paid) + " / "
                + getContext().getString(R.string.mycoin_desc_bonuscoincount, coin.bonus));
    }
}
