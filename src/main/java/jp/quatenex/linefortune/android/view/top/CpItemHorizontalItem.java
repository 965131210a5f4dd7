/*
 * Builds one product card from a layout and fills it from an LFCpItemMinimum: name, thumbnail,
 * price or free badge, coupon badge, target wording and category. The constructor finds every view
 * once, and setCpItem then only changes their text and visibility.
 */
package jp.quatenex.linefortune.android.view.top;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.view.ProfileImageView;

public class CpItemHorizontalItem extends RelativeLayout {

    private TextView nameView;
    private ProfileImageView thumbnailView;
    private TextView discountedPriceView;
    private TextView originalPriceView;
    private TextView targetUserView;
    private TextView categoryView;
    private View couponBadgeView;
    private View paidBadgeView;
    private View freeBadgeView;

    public CpItemHorizontalItem(Context context) {
        this(context, null);
    }

    public CpItemHorizontalItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpItemHorizontalItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_cp_item_horizontal, this, true);
        nameView = findViewById(R.id.name);
        couponBadgeView = findViewById(R.id.coupon);
        paidBadgeView = findViewById(R.id.paid);
        freeBadgeView = findViewById(R.id.free);
        discountedPriceView = findViewById(R.id.discounted_price);
        originalPriceView = findViewById(R.id.original_price);
        targetUserView = findViewById(R.id.target_user);
        categoryView = findViewById(R.id.category);
        thumbnailView = findViewById(R.id.thumbnail);

        setBackgroundResource(R.drawable.bg_cp_item);
        setClickable(true);

        // Adds strike-through to the original price's paint once, so any price later set there is
        // drawn crossed out.
        TextPaint tp = originalPriceView.getPaint();
        tp.setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tp.setAntiAlias(true);
    }

    public void setCpItem(final LFCpItemMinimum item) {
        nameView.setText(item.displayedName());
        thumbnailView.setImageUrl(item.parent_service.thumbnail_image.url, LFApplication.getImageLoader());

        // A free item shows only the free badge. A paid item shows the paid badge and both price
        // views, which the branch below may narrow.
        couponBadgeView.setVisibility(item.hasCoupon() ? VISIBLE : GONE);
        paidBadgeView.setVisibility(item.is_free ? GONE : VISIBLE);
        discountedPriceView.setVisibility(item.is_free ? GONE : VISIBLE);
        originalPriceView.setVisibility(item.is_free ? GONE : VISIBLE);
        freeBadgeView.setVisibility(item.is_free ? VISIBLE : GONE);

        if (!item.is_free) {
            // With a discount campaign, the discounted price is shown beside the crossed-out list
            // price. Any other paid item puts its list price in the discounted view and hides the
            // original. For example, price 300 with discounted_price 200 shows 200 and a
            // struck-through 300.
            if (item.campaign != null && item.campaign.type == LFEnum.LFCampaignType.discount) {
                discountedPriceView.setText(Integer.toString(item.campaign.discounted_price));
                originalPriceView.setText(Integer.toString(item.payment.price));
            } else {
                discountedPriceView.setText(Integer.toString(item.payment.price));
                originalPriceView.setVisibility(GONE);
            }
        }

        if (item.need_target_user) {
            targetUserView.setText(getResources().getString(R.string.cp_item_to_my));
        } else {
            targetUserView.setText(getResources().getString(R.string.cp_item_to_all));
        }

        // The subcategory name wins over the category name. When both are null, the text keeps
        // whatever it had before.
        if (item.subcategory != null) {
            categoryView.setText(item.subcategory.name);
        } else if (item.category != null) {
            categoryView.setText(item.category.name);
        }
    }

}
