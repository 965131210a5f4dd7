/*
 * Builds a coupon card from an LFCpItemResultCoupon as a vertical stack. The first part is a
 * fixed-height decorated header holding the title, an optional subtitle and two description lines.
 * The second part holds the description, a label/value table of contact fields, and a notice.
 * Every child view is built in code inside setCoupon, which first clears the old children so the
 * same view can be refilled. The two helpers build the label and value cells of each table row.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFCpItemResultCoupon;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.FontFitTextView;

public class CpitemResultCouponView extends LinearLayout {

	/**
	 * Kept so the helpers and setCoupon can create child views with the same context the view was
	 * built with.
	 */
	private Context context;
	/**
	 * Holds the coupon most recently passed to setCoupon.
	 */
	private LFCpItemResultCoupon coupon;

	/**
	 * Both constructors only store the context and set vertical orientation, so the view stays
	 * empty until setCoupon is called.
	 */
	public CpitemResultCouponView(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
	}

	public CpitemResultCouponView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Builds the left, label cell of a table row in white 15sp text.
	 */
	private TextView createLabel(String value) {
		TextView label = new TextView(context);
		label.setTextSize(15);
		label.setTextColor(Color.WHITE);
		label.setText(value);
		return label;
	}

	/**
	 * Builds the right, value cell of a table row. Linkify.ALL turns web URLs, email addresses,
	 * phone numbers and map addresses in the text into links. The 10dp left padding separates the
	 * value from its label, and the 8dp bottom padding spaces the rows apart.
	 */
	private TextView createValueView(String value) {
		TextView valueView = new TextView(context);
		valueView.setTextSize(15);
		valueView.setTextColor(0xFFC4CDF4);
		valueView.setAutoLinkMask(Linkify.ALL);
		valueView.setText(value);
		valueView.setPadding(ViewUtils.dpToPx(10), 0, 0, ViewUtils.dpToPx(8));
		return valueView;
	}

	/**
	 * The coupon must be non-null, because its fields are read without a check. Only the table
	 * fields are tested for null.
	 */
	public void setCoupon(LFCpItemResultCoupon coupon) {

		// to initialize view
		this.removeAllViews();

		this.coupon = coupon;

		FrameLayout.LayoutParams params;

		// decoration part
		FrameLayout decoration = new FrameLayout(context);
		// The header is fixed at 130dp high. Its two children are placed inside the frame only by
		// top margins and horizontal centring.
		decoration.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(130)));
		decoration.setBackgroundResource(R.drawable.fortune_coupon_bg);

		LinearLayout titleWrapper = new LinearLayout(context);
		params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// With no subtitle the single title line is pushed down to 26dp. With a subtitle it starts
		// at 13dp, and the subtitle follows 4dp below it, so the title block sits in the space
		// above the contents at 73dp.
		if (coupon.sub_title == null) {
			params.setMargins(0, ViewUtils.dpToPx(26), 0, 0);
		} else {
			params.setMargins(0, ViewUtils.dpToPx(13), 0, 0);
		}
		params.gravity = Gravity.CENTER_HORIZONTAL;
		titleWrapper.setLayoutParams(params);
		titleWrapper.setOrientation(LinearLayout.VERTICAL);
		titleWrapper.setGravity(Gravity.CENTER_HORIZONTAL);
		// The 20dp side padding is reused for every header text view below.
		int paddingLR = ViewUtils.dpToPx(20);
		FontFitTextView title = new FontFitTextView(context);
		title.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		title.setPadding(paddingLR, 0, paddingLR, 0);
		title.setText(coupon.title);
		title.setTextSize(18);
		title.setTextColor(0xFF323232);
		title.setMaxLines(1);
		title.setTypeface(title.getTypeface(), Typeface.BOLD);
		titleWrapper.addView(title);
		if (coupon.sub_title != null) {
			FontFitTextView subTitle = new FontFitTextView(context);
			subTitle.setPadding(paddingLR, 0, paddingLR, 0);
			subTitle.setText(coupon.sub_title);
			subTitle.setTextSize(13);
			subTitle.setTextColor(0xFF828082);
			subTitle.setMaxLines(1);
			subTitle.setTypeface(subTitle.getTypeface(), Typeface.BOLD);
			LinearLayout.LayoutParams subTitleParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
					);
			subTitleParams.setMargins(0, ViewUtils.dpToPx(4), 0, 0);
			subTitle.setLayoutParams(subTitleParams);
			titleWrapper.addView(subTitle);
		}
		decoration.addView(titleWrapper);
		LinearLayout contentsWrapper = new LinearLayout(context);
		params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// This fixed 73dp offset does not depend on whether a subtitle exists. Only the title
		// block's margin changes.
		params.setMargins(0, ViewUtils.dpToPx(73), 0, 0);
		contentsWrapper.setLayoutParams(params);
		contentsWrapper.setOrientation(LinearLayout.VERTICAL);
		contentsWrapper.setGravity(Gravity.CENTER_HORIZONTAL);

		// contents
		paddingLR = ViewUtils.dpToPx(20);

		FontFitTextView title1 = new FontFitTextView(context);
		title1.setPadding(paddingLR, 0, paddingLR, 0);
		title1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		title1.setText(coupon.title_description1);
		title1.setTextSize(13);
		title1.setTextColor(0xFFA62828);
		title1.setMaxLines(1);
		title1.setTypeface(title1.getTypeface(), Typeface.BOLD);
		contentsWrapper.addView(title1);

		FontFitTextView title2 = new FontFitTextView(context);
		title2.setPadding(paddingLR, 0, paddingLR, 0);
		LinearLayout.LayoutParams title2Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
				);
		title2Params.setMargins(0, ViewUtils.dpToPx(2), 0, 0);
		title2.setLayoutParams(title2Params);
		title2.setText(coupon.title_description2);
		title2.setTextSize(13);
		title2.setTextColor(0xFF828082);
		title2.setMaxLines(1);
		// A white shadow with radius 1 and no offset gives the grey text a light halo against the
		// header background.
		title2.setShadowLayer(1.0f, 0.0f, 0.0f, 0xffffffff);
		contentsWrapper.addView(title2);

		decoration.addView(contentsWrapper);

		this.addView(decoration);

		// description part
		LinearLayout descriptionWrapper = new LinearLayout(context);
		LinearLayout.LayoutParams descParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// These margins use fractional dp values; dpToPx is called with floats here and with ints
		// elsewhere.
		descParam.setMargins(
				ViewUtils.dpToPx(17.3f),
				ViewUtils.dpToPx(12.7f),
				ViewUtils.dpToPx(17.3f),
				ViewUtils.dpToPx(22));
		descriptionWrapper.setLayoutParams(descParam);
		descriptionWrapper.setOrientation(LinearLayout.VERTICAL);

		TextView description = new TextView(context);
		description.setTextSize(15);
		description.setTextColor(0xFFC4CDF4);
		description.setText(coupon.description);
		description.setPadding(0, 0, 0, ViewUtils.dpToPx(17));
		descriptionWrapper.addView(description);

		TableLayout couponInfo = new TableLayout(context);
		couponInfo.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Column 1 is the value column, because each row adds its label first. Marking it
		// shrinkable lets long values wrap instead of widening the table past the screen.
		couponInfo.setColumnShrinkable(1, true);

		// add address
		if (coupon.address != null) {
			TableRow addressRow = new TableRow(context);
			addressRow.addView(createLabel(this.getResources().getString(
					R.string.coupon_address_label)));
			addressRow.addView(createValueView(coupon.address));
			couponInfo.addView(addressRow);
		}

		// add tel
		if (coupon.tel != null) {
			TableRow telRow = new TableRow(context);
			telRow.addView(createLabel(this.getResources().getString(
					R.string.coupon_tel_label)));
			telRow.addView(createValueView(coupon.tel));
			couponInfo.addView(telRow);
		}

		// add hours_description
		if (coupon.hours_description != null) {
			TableRow hoursDescRow = new TableRow(context);
			hoursDescRow.addView(createLabel(this.getResources().getString(
					R.string.coupon_hours_description_label)));
			hoursDescRow.addView(createValueView(
					coupon.hours_description));
			couponInfo.addView(hoursDescRow);
		}

		// add url
		if (coupon.url != null) {
			TableRow urlRow = new TableRow(context);
			urlRow.addView(createLabel(this.getResources().getString(
					R.string.coupon_url_label)));
			urlRow.addView(createValueView(coupon.url));
			couponInfo.addView(urlRow);
		}

		// add mail
		if (coupon.mail != null) {
			TableRow mailRow = new TableRow(context);
			mailRow.addView(createLabel(this.getResources().getString(
					R.string.coupon_mail_label)));
			mailRow.addView(createValueView(coupon.mail));
			couponInfo.addView(mailRow);
		}

		descriptionWrapper.addView(couponInfo);

		// Unlike the table rows, the notice is always added, with 17dp top padding separating it
		// from the table.
		TextView notice = new TextView(context);
		notice.setTextSize(15);
		notice.setTextColor(0xFFC4CDF4);
		notice.setText(coupon.notice);
		notice.setPadding(0, ViewUtils.dpToPx(17), 0, 0);
		descriptionWrapper.addView(notice);

		this.addView(descriptionWrapper);
	}
}
