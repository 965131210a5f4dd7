/*
 * Horizontal purchase bar that shows a price, a struck-out original price, a badge, or an owned
 * icon. It is filled by setItem from either an LFItemCommon or an LFWebViewMetadata. Each branch
 * sets text or visibility only on some children, and those settings carry over between calls. A
 * reused button therefore keeps states set for an earlier item.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFItemCommon;
import jp.quatenex.linefortune.android.model.LFWebViewMetadata;

public class PurchaseButton extends LinearLayout {
    private ImageView badgeView;
    private TextView priceView;
    private TextView originalPriceView;
    private ImageView ownedIconView;
    private TextView paymentTextView;

    public PurchaseButton(Context context) {
        this(context, null);
    }

	public PurchaseButton(Context context, AttributeSet attrs) {
	    super(context, attrs);

	    LayoutInflater.from(context).inflate(R.layout.purchase_button, this, true);

	    badgeView = findViewById(R.id.badge);
	    ownedIconView = findViewById(R.id.owned_icon);
	    priceView = findViewById(R.id.price);
        originalPriceView = findViewById(R.id.original_price);
	    paymentTextView = findViewById(R.id.payment_text);
	    
        TextPaint textPaint = originalPriceView.getPaint();
        textPaint.setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textPaint.setAntiAlias(true);
        
	    setGravity(Gravity.CENTER);
	    setOrientation(LinearLayout.HORIZONTAL);
	    // Fixed opaque ARGB background, applied in code after inflation.
	    setBackgroundColor(0xff0e1328);
    }
	
	public void setItem(LFItemCommon item) {
	    paymentTextView.setText(item.payment.text);

	    // Owned means payment is not required and at least one purchase is on record. This check
	    // comes before the discount check, so an owned item shows only the owned icon even if it
	    // is discounted.
	    if (!item.payment.required && item.payment_history.count > 0) {
	        badgeView.setVisibility(View.GONE);
	        priceView.setVisibility(View.GONE);
	        originalPriceView.setVisibility(View.GONE);
	        ownedIconView.setVisibility(View.VISIBLE);
	    } else if (item.isDiscount()) {
	        ownedIconView.setVisibility(View.GONE);
	        priceView.setVisibility(View.VISIBLE);
	        priceView.setText(Integer.toString(item.campaign.discounted_price));
	        originalPriceView.setText(Integer.toString(item.payment.price));
	        originalPriceView.setVisibility(View.VISIBLE);
	    } else {
	        if (item.is_free) {
	            badgeView.setVisibility(View.GONE);
	            priceView.setVisibility(View.GONE);
	        } else {
	            priceView.setVisibility(View.VISIBLE);
	            priceView.setText(Integer.toString(item.payment.price));
	        }

            originalPriceView.setVisibility(View.GONE);
            ownedIconView.setVisibility(View.GONE);
	    }
	}

    public void setItem(LFWebViewMetadata item) {
        // Without payment data the whole button hides and nothing else is bound.
        if (item.payment == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        paymentTextView.setText(item.payment.text);
        
        // This overload treats a non-free item whose payment is not required as owned, with no
        // purchase-count check. A campaign sets only the discounted price; the original-price view
        // is left untouched.
        if (!item.payment.required && !item.is_free) {
            badgeView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            ownedIconView.setVisibility(View.VISIBLE);
        } else {
            if (item.has_campaign) {
                priceView.setText(Integer.toString(item.campaign.discounted_price));
            } else if (item.is_free) {
                badgeView.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setText(Integer.toString(item.payment.price));
            }
        }
    }
}
