/*
 * Builds one list row for a content item, showing its title, the service thumbnail, the price or a
 * free mark, a coupon icon, a target-user note and a category. The constructor inflates
 * view_cp_list_item and fills the protected view fields through ButterKnife.inject. It then
 * applies theme colours and strikes through the undiscounted price. setItem binds one item each
 * time it is called, or hides the row when given null.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpService;
import jp.quatenex.linefortune.android.model.LFEnum.LFCampaignType;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.util.ThemeUtils;
import jp.quatenex.linefortune.android.view.LFItemListItem;
import jp.quatenex.linefortune.android.view.ProfileImageView;

@SuppressLint("ViewConstructor")
public class CpItemMinimumListItem extends LFItemListItem {

	protected View contentView;

	protected TextView titleView;

	protected ProfileImageView thumbnailView;

	protected View campaignIconView;

	protected View coinIconView;

	protected ImageView freeIconView;

	protected TextView priceView;

	protected TextView undiscountedPriceView;

	protected TextView targetView;

	protected TextView categoryView;

	public CpItemMinimumListItem(Context context, ThemeType themeType, int index, String attr) {
		super(context, themeType, index, attr);

		LayoutInflater.from(context).inflate(R.layout.view_cp_list_item, this, true);
		// Every view field is null until this call, so it has to come before any field is used.
		ButterKnife.inject(this);

		freeIconView.setBackgroundResource(getThemeIconRes());
		undiscountedPriceView.setTextColor(getThemeColor());
		targetView.setTextColor(getThemeColor());
		categoryView.setTextColor(getThemeColor());

		// Secondary texts take lfCpItemDeactivated from the theme, falling back to getThemeColor
		// when the attribute is missing. The title takes lfCpItemActivated, falling back to white.
		int color = ThemeUtils.getThemeColorOrDefault(getContext(), R.attr.lfCpItemDeactivated,
				getThemeColor());
		targetView.setTextColor(color);
		categoryView.setTextColor(color);
		undiscountedPriceView.setTextColor(color);

		color = ThemeUtils.getThemeColorOrDefault(context, R.attr.lfCpItemActivated, Color.WHITE);
		titleView.setTextColor(color);

		TextPaint paint = undiscountedPriceView.getPaint();
		// Adds the strike-through flag to the undiscounted price's paint and keeps its other
		// flags.
		paint.setFlags(paint.getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
		paint.setAntiAlias(true);
	}

	@Override
	protected final View getContentView() {
		return contentView;
	}

	public void setItem(LFCpItemMinimum item) {
		// A null item hides the row, and none of the fields are touched.
		if (item == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);

			titleView.setText(item.name);

			LFCpService service = item.parent_service;
			LFImage image = service != null ? service.thumbnail_image : null;
			// The thumbnail is loaded only when the item has both a parent service and a
			// thumbnail image; otherwise a null URL clears the image left from a previous item.
			thumbnailView.setImageUrl(image != null ? image.url : null,
					LFApplication.getImageLoader());

			campaignIconView.setVisibility(item.hasCoupon() ? View.VISIBLE : View.GONE);
			// Paid items show the coin icon and the price views, while free items show only
			// freeIconView.
			coinIconView.setVisibility(item.is_free ? View.GONE : View.VISIBLE);
			priceView.setVisibility(item.is_free ? View.GONE : View.VISIBLE);
			undiscountedPriceView.setVisibility(item.is_free ? View.GONE : View.VISIBLE);
			freeIconView.setVisibility(item.is_free ? View.VISIBLE : View.GONE);

			if (!item.is_free) {
				// With a discount campaign priced 200 on a list price of 300, priceView shows
				// "200" and the struck-through view shows "300". Otherwise the single price is
				// shown and the struck-through view is hidden. Paid items need a non-null payment.
				if (item.campaign != null && item.campaign.type == LFCampaignType.discount) {
					priceView.setText(Integer.toString(item.campaign.discounted_price));
					undiscountedPriceView.setText(Integer.toString(item.payment.price));
				} else {
					priceView.setText(Integer.toString(item.payment.price));
					undiscountedPriceView.setVisibility(View.GONE);
				}
			}

			if (item.need_target_user) {
				targetView.setText(getResources().getString(R.string.COMMON_TARGET_USER_NEED));
			} else {
				targetView.setText(getResources().getString(R.string.COMMON_TARGET_USER_NOT_NEED));
			}

			// The subcategory name is preferred. With neither a subcategory nor a category, the
			// text is left as it was.
			if (item.subcategory != null) {
				categoryView.setText(item.subcategory.name);
			} else if (item.category != null) {
				categoryView.setText(item.category.name);
			}

			if (item.is_new) {
				thumbnailView.setNewLabel();
			} else {
				thumbnailView.clearLabel();
			}

			// Passes the item's detail_url to bindRouteClick from LFItemListItem.
			bindRouteClick(item.detail_url);
		}
	}
}
