/*
 * List row that shows a feature item's thumbnail, name, price, target user and parent service,
 * using the theme colour and icon from LFItemListItem. The constructor inflates the layout, caches
 * the child views, applies the theme and strikes through the original price. setItem then binds
 * one item, or hides the row when given null.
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
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.model.LFEnum.LFCampaignType;
import jp.quatenex.linefortune.android.model.LFFeatureItemMinimum;

@SuppressLint("ViewConstructor")
public class FeatureItemMinimumListItem extends LFItemListItem {

	protected View contentView;

	protected ProfileImageView thumbnailView;
	protected TextView nameText;
	protected ImageView iconView;
	protected View priceLayout;
	protected TextView priceText;
	protected TextView originalPriceText;
	protected TextView targetUserText;
	protected TextView parentServiceText;

	public FeatureItemMinimumListItem(Context context, ThemeType themeType, int backgroundColorRes, String trackingCategory) {
		super(context, themeType, backgroundColorRes, trackingCategory);

		LayoutInflater.from(context).inflate(R.layout.item_feature, this, true);

		contentView = findViewById(R.id.item_feature_content_layout);
		nameText = findViewById(R.id.item_feature_name);
		thumbnailView = findViewById(R.id.item_feature_image);
		iconView = findViewById(R.id.item_feature_icon);
		priceLayout = findViewById(R.id.item_feature_price_layout);
		priceText = findViewById(R.id.item_feature_price);
		originalPriceText = findViewById(R.id.item_feature_original_price);
		targetUserText = findViewById(R.id.item_feature_user);
		parentServiceText = findViewById(R.id.item_feature_parent_service_name);

		iconView.setBackgroundResource(getThemeIconRes());
		originalPriceText.setTextColor(getThemeColor());
		targetUserText.setTextColor(getThemeColor());
		parentServiceText.setTextColor(getThemeColor());

		// The strike-through flag is OR'ed onto the existing paint flags so the other flags
		// survive, and the original price is drawn crossed out.
		TextPaint cutLinePaint = originalPriceText.getPaint();
		int flags = originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
		cutLinePaint.setFlags(flags);
		cutLinePaint.setAntiAlias(true);
	}

	@Override
	protected final View getContentView() {
		return contentView;
	}

	public void setItem(LFFeatureItemMinimum item) {
		// A null item hides the whole row instead of clearing its fields.
		if (item == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			bindRouteClick(item.detail_url);

			nameText.setText(item.name);
			// When there is no thumbnail, the view keeps whatever image it already had.
			if (item.thumbnail_image != null) {
				thumbnailView.setImageUrl(item.thumbnail_image.url, LFApplication.getImageLoader());
			}
			if (item.is_new) {
				thumbnailView.setNewLabel();
			} else {
				thumbnailView.clearLabel();
			}

			// Free items hide every price view and show the theme icon instead. Paid items show
			// the prices and hide the icon.
			priceLayout.setVisibility(item.is_free ? View.GONE : View.VISIBLE);
			priceText.setVisibility(item.is_free ? View.GONE : View.VISIBLE);
			originalPriceText.setVisibility(item.is_free ? View.GONE : View.VISIBLE);
			iconView.setVisibility(item.is_free ? View.VISIBLE : View.GONE);

			if (!item.is_free) {

				// For a discount campaign, the campaign price goes in priceText and the list price
				// is shown struck through. For example, discounted_price 100 and price 150 show
				// "100" next to a crossed-out "150". In every other case only the list price is
				// shown.
				if (item.campaign != null && item.campaign.type == LFCampaignType.discount) {
					priceText.setText(Integer.toString(item.campaign.discounted_price));
					originalPriceText.setText(Integer.toString(item.payment.price));
				} else {
					priceText.setText(Integer.toString(item.payment.price));
					originalPriceText.setVisibility(View.GONE);
				}

			}

			if (item.need_target_user) {
				targetUserText.setText(getResources().getString(R.string.A2034));
			} else {
				targetUserText.setText(getResources().getString(R.string.A2039));
			}

			// With no parent service, the text shown before stays in place.
			if (item.parent_service != null) {
				parentServiceText.setText(item.parent_service.name);
			}

		}
	}
}
