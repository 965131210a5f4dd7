/*
 * List row for a flowchart or one-step psychology item, inflated from a layout and themed through
 * its parent LFItemListItem. The constructor looks up the child views and applies the theme icon
 * and colour once. setItem rebinds the row for each item, switching between price display and free
 * icon and filling the text labels. getContentView hands the header view to the parent class.
 */
package jp.quatenex.linefortune.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFFlowchartOrOnestepItemMinimum;

/**
 * Only this four-argument constructor exists, so the view must be created in code and cannot be
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class PsychologyItemListItem extends LFItemListItem {

	protected TextView nameView;
	protected ProfileImageView thumbnailView;
    protected ImageView iconView;
    protected View priceContainer;
    protected TextView priceView;
    protected TextView originalPriceView;
    protected TextView parentServiceView;
    protected TextView targetUserView;
    protected TextView serviceTypeView;
    protected View headerView;

	public PsychologyItemListItem(Context context, TitleBarActivity.ThemeType themeType, int backgroundColorId, String trackingCategory) {
		super(context, themeType, backgroundColorId, trackingCategory);

		// Passing true attaches the inflated layout under this view, so findViewById below
		// searches it.
		LayoutInflater.from(context).inflate(R.layout.psychology_flow_list_item, this, true);

		headerView = findViewById(R.id.top);
		nameView = findViewById(R.id.name);
		thumbnailView = findViewById(R.id.thumbnail);
        iconView = findViewById(R.id.icon);
        priceContainer = findViewById(R.id.price_container);
        priceView = findViewById(R.id.price);
        originalPriceView = findViewById(R.id.original_price);
        serviceTypeView = findViewById(R.id.service_type_label);
        targetUserView = findViewById(R.id.target_user_label);
        parentServiceView = findViewById(R.id.parent_service_name);
        
        // The theme icon and colour come from the parent class and depend on the theme passed to
        // super, so these calls must come after the super call.
        iconView.setImageResource(getThemeIconRes());
        
        originalPriceView.setTextColor(getThemeColor());
        serviceTypeView.setTextColor(getThemeColor());
        targetUserView.setTextColor(getThemeColor());
        parentServiceView.setTextColor(getThemeColor());
        
        // ORs the strike-through bit into the existing flags on the view's own paint, keeping its
        // other flags while crossing out the original price.
        TextPaint textPaint = originalPriceView.getPaint();
        textPaint.setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textPaint.setAntiAlias(true);

	}
	
    @Override
    protected final View getContentView() {
        return headerView;
    }
    
	public void setItem(LFFlowchartOrOnestepItemMinimum item) {
		// A null item hides the whole row and leaves the previous bindings in place.
		if(item == null) {
			setVisibility(View.GONE);
		}else {
			setVisibility(View.VISIBLE);

			bindRouteClick(item.detail_url);

			nameView.setText(item.name);
			
			// thumbnail_stamp, parent_service and, for paid items, payment are dereferenced
			// unchecked, so they must be present on every bound item.
			thumbnailView.setImageUrl(item.thumbnail_stamp.url, LFApplication.getImageLoader());
			
			if(item.is_new) {
				thumbnailView.setNewLabel();
			}else {
				thumbnailView.clearLabel();
			}

            // Free items show the icon instead of prices; paid items show the price container with
            // both price views.
            priceContainer.setVisibility( (!item.is_free ) ? View.VISIBLE : View.GONE);
            priceView.setVisibility( (!item.is_free ) ? View.VISIBLE : View.GONE);
            originalPriceView.setVisibility( (!item.is_free ) ? View.VISIBLE : View.GONE);
            iconView.setVisibility( (item.is_free ) ? View.VISIBLE : View.GONE);

            if (!item.is_free) {
                // Only a discount campaign shows two prices. For example, price 300 discounted to
                // 200 shows "200" and a struck-out "300". Any other case shows only the regular
                // price and hides the original.
                if (item.campaign != null &&
                        item.campaign.type == LFEnum.LFCampaignType.discount) {
                    priceView.setText(Integer.toString(item.campaign.discounted_price));
                    originalPriceView.setText(Integer.toString(item.payment.price));
                } else {
                    priceView.setText(Integer.toString(item.payment.price));
                    originalPriceView.setVisibility(View.GONE);
                }
            }
            parentServiceView.setText(item.parent_service.name);
            targetUserView.setText(item.need_target_user
                    ? getResources().getString(R.string.psychology_flow_list_label_for_target)
                    : getResources().getString(R.string.psychology_flow_list_label_for_self));
            // Any service type other than flowchart gets the one-step label.
            serviceTypeView.setText(item.service_type == LFEnum.LFServiceType.flowchart ?
                    getResources().getString(R.string.psychology_flow_list_service_type_flowchart)
                    : getResources().getString(R.string.psychology_flow_list_service_type_onestep));
		}
	}
}
