/*
 * Shows one star-item fortune result taken from the fragment arguments and lets the user share it
 * through one of four channels. onCreateView builds the layout once, binds the views, reads the
 * result, timeline preview, item code and tomorrow flag from the arguments and hands the result to
 * setResult, which fills every view. For a tomorrow result that has not been shared yet, the
 * description and lucky-point sections stay hidden behind a mask. onShare stores the picked
 * channel in mShareType and starts a share activity for result, and onActivityResult then unmasks
 * a tomorrow result and logs the finished share for that channel.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.ShareFacebookActivity;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.ShareTwitterActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFStarItemResult;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;
import jp.quatenex.linefortune.android.view.RatingBar;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.client.FortuneClient;

public class StarItemResultFragment extends BaseFragment {

	public static final String TAG = StarItemResultFragment.class.getName();

	/**
	 * This field and the view fields down to mRecommendationList are assigned by
	 * StarItemResultFragment$$ViewInjector.inject and set back to null by its reset.
	 */
	RatingBar mStarRatingBar;

	TextView mConstellation;

	TextView mTotalLuckTitleView;

	TextView mTotalLuckDescriptionView;

	TextView mLoveLuckDescriptionView;

	TextView mWorkLuckDescriptionView;

	TextView mMoneyLuckDescriptionView;

	ImageView mResultMaskView;

	TextView mCopyrightView;

	ViewGroup mDescriptionContainer;

	TextView mShareTextView;

	ViewGroup mLuckyPointContainer;

	CustomNetworkImageView mResultStamp;

	View mImageEffect;

	NetworkImageView mLuckStamp;

	View mLuckyColorCode;

	TextView mLuckFood;

	TextView mLuckItem;

	RecommendationListView mRecommendationList;

	String mItemCode;
	LFStarItemResult mResult;
	LFTimelinePreview mTimelinePreview;
	boolean mIsTomorrow;
	/**
	 * Index picked in the share dialog (0 talk, 1 timeline, 2 Twitter, 3 Facebook);
	 * onActivityResult reads it to choose the finish-share event, so onShare sets it before the
	 * share activity starts.
	 */
	int mShareType;

	/**
	 * Kept across onCreateView calls so the layout is inflated and filled from the arguments only
	 * once; later calls only rebind the view fields to it.
	 */
	private View mInflateView;

	/**
	 * Both onShare and onActivityResult call this, so the tap and finish events for one share go
	 * under the same screen name.
	 */
	final String getCurrentScreenName() {
		if (mIsTomorrow) {
			return "誕生日占い(明日)";
		} else {
			return "誕生日占い(今日)";
		}
	}

	/**
	 * The parameter hides the field of the same name. Reads total, love, work, money, result_stamp
	 * and lucky_stamp without null checks, so the result is expected to carry all of them.
	 */
	private void setResult(LFStarItemResult mResult) {

		mStarRatingBar.setRating(Float.valueOf(mResult.total.point));

		// Splitting "1990-05-12" on '-' gives month "05" and day "12", which become "05月12日生まれ".
		// With fewer than three parts the label keeps its layout text.
		String[] birthdays = mResult.birthday.split("-");
		if (birthdays.length > 2) {
			mConstellation.setText(String.format("%s月%s日生まれ", birthdays[1], birthdays[2]));
		}

		mResultStamp.setImageUrl(mResult.result_stamp.url, LFApplication.getImageLoader());
		// The effect view stays hidden until the stamp image has actually loaded.
		mResultStamp.setImageLoadListener(new CustomNetworkImageView.OnImageLoadListener() {
			@Override
			public void onImageLoaded() {
				mImageEffect.setVisibility(View.VISIBLE);
			}
		});

		mTotalLuckTitleView.setText(mResult.total.title);
		mTotalLuckDescriptionView.setText(mResult.total.description);
		mLoveLuckDescriptionView.setText(mResult.love.description);
		mWorkLuckDescriptionView.setText(mResult.work.description);
		mMoneyLuckDescriptionView.setText(mResult.money.description);

		// If parsing throws because color_code is null or is not a valid hex colour, colorCode
		// stays 0, so the swatch is painted fully transparent.
		int colorCode = 0;
		try {
			colorCode = Color.parseColor("#" + mResult.color_code);
		} catch (IllegalArgumentException e) {
			// NOP
		} catch (NullPointerException e) {
			// NOP
		}
		mLuckyColorCode.setBackgroundColor(colorCode);

		mLuckFood.setText(mResult.food_name);
		mLuckItem.setText(mResult.item_name);
		mLuckStamp.setImageUrl(mResult.lucky_stamp.url, LFApplication.getImageLoader());
		mCopyrightView.setText(mResult.copyright);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a share activity that returns RESULT_OK counts. A cancelled share leaves the mask
		// and the analytics untouched.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 120 is the request code onShare uses for a tomorrow result. A finished share
				// shows the hidden sections, removes the mask and swaps the share label, then
				// falls through so the share is also tracked.
				case 120:
					FortuneClient.starItemSharedTomorrow().execute();
					mDescriptionContainer.setVisibility(View.VISIBLE);
					mLuckyPointContainer.setVisibility(View.VISIBLE);
					mResultMaskView.setVisibility(View.GONE);
					mShareTextView.setText(R.string.label_share_text);
					// falls through to track the finished share
				case 121:
					String screenName = getCurrentScreenName();
					// mShareType still holds the dialog index saved in onShare when this share
					// activity was started.
					switch (mShareType) {
						case 0:
							GA.trackEvent(screenName, Category.FINISH_SHARE_TALK, Action.TAP);
							break;
						case 1:
							GA.trackEvent(screenName, Category.FINISH_SHARE_TIMELINE, Action.TAP);
							break;
						case 2:
							GA.trackEvent(screenName, Category.FINISH_SHARE_TWITTER, Action.TAP);
							break;
						case 3:
							GA.trackEvent(screenName, Category.FINISH_SHARE_FACEBOOK, Action.TAP);
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When the fragment instance outlives its view, the saved root is reused and only the
		// fields are rebound. The arguments are not read again, so a tomorrow result that was
		// unmasked after sharing stays unmasked.
		if (mInflateView != null) {
			ButterKnife.inject(this, mInflateView);
		} else {
			mInflateView = inflater.inflate(R.layout.fragment_star_result, container, false);
			ButterKnife.inject(this, mInflateView);

			Bundle args = getArguments();
			// With no arguments the layout is returned unfilled and mResult stays null, while
			// onShare reads mResult, so callers are expected to supply the arguments.
			if (args != null) {
				mResult = (LFStarItemResult) args.getSerializable("star_item_restul");
				mTimelinePreview = (LFTimelinePreview) args.getSerializable("timeline_preview");
				mItemCode = args.getString("item_code");
				mIsTomorrow = args.getBoolean("is_tomorrow_share");

				ArrayList recommendationList =
					(ArrayList) args.getSerializable("recommendation_unit");
				boolean isShared = args.getBoolean("is_shared");

				mRecommendationList.setRecommendationList(recommendationList, "star_result_recommendation");
				setResult(mResult);

				// Only tomorrow results are gated. If is_shared is false, the details are hidden
				// behind the mask until a share returns with request code 120.
				if (mIsTomorrow) {
					if (isShared) {
						mShareTextView.setText(R.string.label_share_text);
					} else {
						mDescriptionContainer.setVisibility(View.GONE);
						mLuckyPointContainer.setVisibility(View.GONE);
						mResultMaskView.setVisibility(View.VISIBLE);
						mShareTextView.setText(R.string.label_share_text_for_tomorrow);
					}
				}
			}
		}
		return mInflateView;
	}

	/**
	 * Click handler that the injector binds to the share control. It logs the tap and offers the
	 * channels from star_share_items, with a cancel button.
	 */
	public void onShare(View view) {
		GA.trackEvent(getCurrentScreenName(), Category.SHARE_RESULT, Action.TAP);

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setItems(R.array.star_share_items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The network is checked when a channel is picked, not when the dialog opens. When
				// offline, a toast is shown, mShareType is left as it was and nothing starts.
				boolean isNetworkAlive = NetworkUtils.isNetworkAvailable(mActivity);
				if (!isNetworkAlive) {
					Toast.makeText(mActivity, R.string.toast_cant_connect_to_internet, Toast.LENGTH_SHORT).show();
					return;
				}

				// Saved before the activity starts so that onActivityResult can tell which channel
				// finished.
				mShareType = which;

				Intent shareIntent = null;
				if (which == 0) {
					EasyTrackerUtils.sendEvent("star_result_share", "click", "message");
					GA.trackEvent(getCurrentScreenName(), Category.SHARE_TALK, Action.TAP);
					shareIntent = new Intent(mActivity, ShareFriendActivity.class);
					shareIntent.putExtra("is_tomorrow_share", mIsTomorrow);
					shareIntent.putExtra("timeline_preview", mTimelinePreview);
					shareIntent.putExtra("result_point", mResult.total.point);
				} else if (which == 1) {
					EasyTrackerUtils.sendEvent("star_result_share", "click", "timeline");
					GA.trackEvent(getCurrentScreenName(), Category.SHARE_TIMELINE, Action.TAP);
					shareIntent = new Intent(mActivity, ShareTimelineActivity.class);
					shareIntent.putExtra("is_tomorrow_share", mIsTomorrow);
					shareIntent.putExtra("timeline_preview", mTimelinePreview);
					shareIntent.putExtra("result_point", mResult.total.point);
				} else if (which == 2) {
					EasyTrackerUtils.sendEvent("star_result_share", "click", "twitter");
					GA.trackEvent(getCurrentScreenName(), Category.SHARE_TWITTER, Action.TAP);
					// The Twitter text is built from the day label, a star string from the total
					// point rounded up (3.2 becomes 4), and the lucky food and item.
					String ranking = getString(R.string.label_today);
					if (mIsTomorrow) {
						ranking = getString(R.string.label_tommorow);
					}
					String fillInText = getString(R.string.suffix_starterm_share_twitter, ranking,
							FortuneUtils.getStarString((int) Math.ceil(Float.valueOf(mResult.total.point))), mResult.food_name, mResult.item_name);
					shareIntent = new Intent(mActivity, ShareTwitterActivity.class);
					shareIntent.putExtra("timeline_preview", mTimelinePreview);
					shareIntent.putExtra("fill_in_text", fillInText);
					shareIntent.putExtra("web_url", mResult.web_url);
				} else if (which == 3) {
					EasyTrackerUtils.sendEvent("star_result_share", "click", "facebook");
					GA.trackEvent(getCurrentScreenName(), Category.SHARE_FACEBOOK, Action.TAP);
					String ranking = getString(R.string.label_today);
					if (mIsTomorrow) {
						ranking = getString(R.string.label_tommorow);
					}
					// Facebook uses the total title instead of food and item, with line breaks
					// turned into spaces so the text stays on one line.
					String fillInText = getString(R.string.suffix_starterm_share_facebook, ranking,
							FortuneUtils.getStarString((int) Math.ceil(Float.valueOf(mResult.total.point))), mResult.total.title.replace("\n", " "));
					shareIntent = new Intent(mActivity, ShareFacebookActivity.class);
					shareIntent.putExtra("timeline_preview", mTimelinePreview);
					shareIntent.putExtra("result_point", mResult.total.point);
					shareIntent.putExtra("fill_in_text", fillInText);
					shareIntent.putExtra("web_url", mResult.web_url);
				}

				// shareIntent stays null for any index outside 0 to 3, and then no activity
				// starts.
				if (shareIntent != null) {
					shareIntent.putExtra("item_code", mItemCode);
					shareIntent.putExtra("service_type", LFServiceType.star);
					shareIntent.putExtra("extra_theme", R.style.Theme_Base_Star);

					// The request code tells onActivityResult whether to unmask: 120 for a
					// tomorrow result, 121 for today.
					if (mIsTomorrow) {
						StarItemResultFragment.this.startActivityForResult(shareIntent, 120);
					} else {
						StarItemResultFragment.this.startActivityForResult(shareIntent, 121);
					}
				}
			}
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}
}
