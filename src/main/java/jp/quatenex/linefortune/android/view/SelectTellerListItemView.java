/*
 * Builds one row of the teller selection list, which shows either a plain text header or a
 * teller's details. The owning ListView is passed in so that clicks on the row or its check icon
 * are reported back as list item clicks for the stored position. setTellerInfo fills every child
 * view and sets its visibility from an LFForumService. Because it sets every view in both branches
 * of each condition, a row that is given new data keeps nothing from the old data. The view fields
 * are bound by ButterKnife.inject in the constructor.
 */
package jp.quatenex.linefortune.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFForumService;

/**
 * There is no (Context, AttributeSet) constructor, so this view can only be created in code
 * together with its ListView.
 */
@SuppressLint("ViewConstructor")
public class SelectTellerListItemView extends RelativeLayout {

	/**
	 * Comes from LFApplication and is handed to tellerIconView to load the thumbnail URL.
	 */
	private ImageLoader imageLoader;
	/**
	 * Receives performItemClick calls from onRootViewClicked.
	 */
	private ListView listView;
	/**
	 * Passed to performItemClick as the item position; it stays 0 until setPosition is called.
	 */
	private int position;

	/**
	 * These fields are assigned by the injector after inflation, and its reset sets them back to
	 * null.
	 */
	View rootView;
	ViewGroup container;
	TextView tellerNameView;

	TextView coinView;
	TextView privateAdviceCoinView;
	ProfileImageView tellerIconView;
	TextView capacityView;
	TextView divineMethodsView;
	ImageView checkIconView;
	TextView itemHeader;
	RatingBar ratingBar;
	TextView reviewNumView;
	ImageView statusIconView;
	ViewGroup coinContainer;
	TextView campaignTextView;
	TextView repeatRankView;
	TextView adviceCountView;
	TextView replyTimeLabelView;
	TextView replyTimeView;

	public SelectTellerListItemView(Context context, ListView listView) {
		super(context);
		// The layout must be inflated into this view before inject runs, because inject looks up
		// the child views by id in it.
		LayoutInflater.from(context).inflate(2130903174, this);
		ButterKnife.inject(this);
		imageLoader = LFApplication.getImageLoader();
		this.listView = listView;
		// The strike-through flag is set only once here and is never cleared, so it stays on
		// whatever price is shown later.
		privateAdviceCoinView.setPaintFlags(privateAdviceCoinView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	// Item id 1 for a click on the row itself, 2 for a click on the check icon
	public final void onRootViewClicked(View v) {
		// Both rootView and checkIconView route their clicks here, so any view other than rootView
		// is treated as the check icon.
		if (v == rootView) {
			listView.performItemClick(v, position, 1);
		} else {
			listView.performItemClick(v, position, 2);
		}
	}

	/**
	 * This hides the teller details, and setTellerInfo reverses it, so a row can switch between
	 * header mode and teller mode.
	 */
	public final void showHeader(String headerText) {
		container.setVisibility(View.GONE);
		itemHeader.setVisibility(View.VISIBLE);
		itemHeader.setText(headerText);
	}

	/**
	 * This only swaps the image; whether the icon is visible at all is decided by can_entry in
	 * setTellerInfo.
	 */
	public final void setChecked(boolean checked) {
		if (checked) {
			checkIconView.setImageResource(2130837928);
		} else {
			checkIconView.setImageResource(2130837930);
		}
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * coinView shows the capacity argument, not service.capacity. A negative privateAdviceCoin
	 * hides the struck-through price.
	 */
	public void setTellerInfo(LFForumService service, int capacity, int privateAdviceCoin) {
		container.setVisibility(View.VISIBLE);
		itemHeader.setVisibility(View.GONE);
		tellerNameView.setText(service.name);
		coinView.setText(String.valueOf(capacity));
		tellerIconView.setImageUrl(service.getThumbnailImageUrl(), imageLoader);
		if (service.is_new) {
			tellerIconView.setNewLabel();
		} else {
			tellerIconView.clearLabel();
		}
		if (service.hasMethodExceptForLeave()) {
			divineMethodsView.setText(service.concatMethodsWithoutLeave());
			divineMethodsView.setVisibility(View.VISIBLE);
		} else {
			divineMethodsView.setVisibility(View.GONE);
		}
		// A rate of 0 or less counts as unrated, so the stars and the review count are both
		// hidden.
		if (service.rate > 0) {
			ratingBar.setRating(service.rate);
			ratingBar.setVisibility(View.VISIBLE);
			reviewNumView.setText(String.format("(%d)", service.review_count));
			reviewNumView.setVisibility(View.VISIBLE);
		} else {
			ratingBar.setVisibility(View.GONE);
			reviewNumView.setVisibility(View.GONE);
		}
		// Zero is still shown; only negative values hide the view.
		if (privateAdviceCoin >= 0) {
			privateAdviceCoinView.setText(String.valueOf(privateAdviceCoin));
			privateAdviceCoinView.setVisibility(View.VISIBLE);
		} else {
			privateAdviceCoinView.setVisibility(View.GONE);
		}
		// For example, capacity 5 with 3 in progress shows 2 open slots, while 5 with 5, or any
		// negative result, hides the view.
		int numApply = service.capacity - service.num_in_progress;
		if (numApply > 0) {
			capacityView.setText(getContext().getString(2131034453, numApply));
			capacityView.setVisibility(View.VISIBLE);
		} else {
			capacityView.setVisibility(View.GONE);
		}
		// This must stay after the price and capacity blocks, because a campaign overrides what
		// they set: it shows coin "0" and hides the private price and the capacity.
		if (service.is_campaign) {
			coinView.setText("0");
			privateAdviceCoinView.setVisibility(View.GONE);
			campaignTextView.setVisibility(View.VISIBLE);
			capacityView.setVisibility(View.GONE);
		} else {
			campaignTextView.setVisibility(View.GONE);
		}
		// A teller who cannot be entered loses the check icon and the coin area, and shows the
		// service's status icon in their place.
		if (service.can_entry) {
			checkIconView.setVisibility(View.VISIBLE);
			coinContainer.setVisibility(View.VISIBLE);
			statusIconView.setVisibility(View.GONE);
		} else {
			checkIconView.setVisibility(View.GONE);
			coinContainer.setVisibility(View.GONE);
			statusIconView.setImageResource(service.getStatusIconResource());
			statusIconView.setVisibility(View.VISIBLE);
		}
		// -1 means there is no repeat rank to show.
		if (service.repeat_rank != -1) {
			repeatRankView.setText(getContext().getString(2131034759, service.repeat_rank));
			repeatRankView.setVisibility(View.VISIBLE);
		} else {
			repeatRankView.setVisibility(View.GONE);
		}
		adviceCountView.setText(getContext().getString(2131034295, service.advice_count));
		// This is the second check of is_campaign: campaign rows show no reply time.
		if (service.is_campaign) {
			replyTimeLabelView.setVisibility(View.GONE);
			replyTimeView.setVisibility(View.GONE);
		} else {
			replyTimeLabelView.setVisibility(View.VISIBLE);
			replyTimeView.setVisibility(View.VISIBLE);
			replyTimeView.setText(service.formatReplyTime(getContext()));
		}
	}
}
