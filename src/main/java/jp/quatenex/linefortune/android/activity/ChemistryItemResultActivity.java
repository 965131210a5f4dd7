/*
 * Shows the chemistry result between the member and one friend. onCreate reads friend_id and
 * share_id and injects the views, then calls requestResult. requestResult parses the response into
 * mResult with Gson and calls loadResult to fill the views, the recommendations and the share
 * button; reloadContent repeats the request. The title-bar star toggles the friend's favorite
 * state. When mCanFavorite is false, a confirmation dialog first removes the friend from the
 * hidden list. Sharing opens ChemistryShareResultFragment, whose callbacks either disable the
 * button or clear mShareDialog.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.GuidePopupManager;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment.AlertDialogClickListener;
import jp.quatenex.linefortune.android.fragment.ChemistryShareResultFragment;
import jp.quatenex.linefortune.android.fragment.ChemistryShareResultFragment.OnItemShareListener;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.ChemistryItemResultResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ChemistryPointView;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;
import jp.quatenex.linefortune.android.view.RecommendationListView;

import org.json.JSONObject;

public class ChemistryItemResultActivity extends TitleBarActivity implements AlertDialogClickListener, OnItemShareListener {

	CustomNetworkImageView mMemberImage;
	
	CustomNetworkImageView mFriendImage;
	
	ChemistryPointView mPoint;
	
	ImageView mStamp;
	
	TextView mWho;
	
	TextView mTitle;
	
	TextView mDescription;
	
	TextView mCopyright;
	
	View mShareResult;
	
	RecommendationListView mRecommendationList;
	
	View mGuideView;
	
	private ImageLoader mImageLoader;
	
	/**
	 * Null until the first successful response. loadResult, both dialogs and updateFriendState all
	 * read it, so they depend on requestResult having succeeded.
	 */
	ChemistryItemResultResult mResult;
	/**
	 * Non-null while a share dialog is open. The click listener opens a new dialog only when this
	 * is null, and onCancelShare resets it.
	 */
	DialogFragment mShareDialog;
	
	private String mFriendId;
	private String mShareId;
	
	/**
	 * False when the friend is hidden; the star then asks for confirmation instead of toggling.
	 */
	boolean mCanFavorite = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFriendId = getIntent().getStringExtra("friend_id");
		mShareId = getIntent().getStringExtra("share_id");
		
		setContentView(R.layout.activity_chemistry_item_result);
		setTitleBarTheme(ThemeType.CHEMISTRY);
		setTitleBarMaxWidth(ViewUtils.getScreenWidth() - ViewUtils.dpToPx(150.0F));
		
		ButterKnife.inject(this);
		
		mImageLoader = LFApplication.getImageLoader();
		mMemberImage.setDefaultImageResId(R.drawable.icon_me);
		mFriendImage.setDefaultImageResId(R.drawable.icon_me);
		
		requestResult();
	}
	
	/**
	 * Runs on every successful response, including after reloadContent, and overwrites every view
	 * and the star state from mResult.
	 */
	final void loadResult() {
		setTitleBarText(mResult.divine_result.friend.display_name);
		setTitleBarStarSelected(mResult.divine_result.friend.is_favorite);
		setTitleBarStarVisibled(true);
		setTitleBarStarClickable(true);
		
		mCanFavorite = !mResult.divine_result.friend.is_hidden;
		
		mMemberImage.setImageUrl(mResult.divine_result.member.profile_image_url, mImageLoader);
		mFriendImage.setImageUrl(mResult.divine_result.friend.profile_image_url, mImageLoader);
		mPoint.setPoint(mResult.divine_result.point);
		ViewUtils.loadImageInto(mStamp, mResult.divine_result.result_stamp, mImageLoader);
		mWho.setText(getString(R.string.item_result_who, mResult.divine_result.friend.display_name));
		mTitle.setText(mResult.divine_result.title);
		mDescription.setText(mResult.divine_result.description);
		mCopyright.setText(mResult.divine_result.copyright);

		mRecommendationList.setAnalyticsScreenName(GA.screenName(this));
		mRecommendationList.setRecommendationList(mResult.recommendations, "chemistry_result_recommendation");
		
		// A special or virtual friend gets no share button. A sharable friend gets a click
		// handler. Any other friend keeps a visible but disabled button.
		if (mResult.divine_result.friend.is_special || mResult.divine_result.friend.is_virtual) {
			mShareResult.setVisibility(View.GONE);
		} else if (mResult.divine_result.friend.is_sharable) {
			mShareResult.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (mShareDialog == null) {
						EasyTrackerUtils.sendEvent("chemistry_result", "click", "message");
						GA.trackEvent(ChemistryItemResultActivity.this, Category.SEND_RESULT, Action.TAP);
						
						// The coin amount falls back to 0 when the response has no
						// expected_share_bonus.
						mShareDialog = ChemistryShareResultFragment.newInstance(
							mResult.divine_result.friend.id,
							mResult.divine_result.friend.display_name,
							mResult.divine_result.friend.profile_image_url,
							mResult.divine_result.point,
							mResult.expected_share_bonus != null ? mResult.expected_share_bonus.coin_amount : 0,
							"chemistry_result"
						);
						mShareDialog.show(getSupportFragmentManager(), null);
					}
				}
			});
		} else {
			mShareResult.setEnabled(false);
		}
		
		showContentView();
		
		// Checked after showContentView, so the guide animates over content that is already
		// visible.
		if (GuidePopupManager.getInstance().isChemistryGuideNeeded()) {
			GuidePopupManager.getInstance().markChemistryGuideShown();
			showGuideView();
		}
	}
	
	private void requestResult() {
		// mShareId is passed as read from the intent, whether or not that extra was present.
		LFApiClient.getInstance().postChemistryResult(mFriendId, mShareId, new LFApiListener(this) {
			@Override
			public void handleResponse(JSONObject response) {
				// The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
				// ChemistryItemResultResult for the result field.
				Type type = new TypeToken<LFApiResponse<ChemistryItemResultResult>>() {}.getType();
				LFApiResponse<ChemistryItemResultResult> r = new Gson().fromJson(response.toString(), type);
				mResult = r.result;
				
				loadResult();
			}
		}, new LFApiErrorListener(this) {
			@Override
			public void handleError(VolleyError error) {
				showErrorForType(ThemeType.CHEMISTRY, error);
			}
		});
	}
	
	private void showFavoriteConfirmationDialog() {
		AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(null, getString(R.string.chemistry_list_item_dialog_confirm_title, mResult.divine_result.friend.display_name), getString(R.string.chemistry_list_item_dialog_confirm_yes), getString(R.string.advice_dialog_cancel));
		getSupportFragmentManager().beginTransaction().add(dialogFragment, null).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
	}
	
	/**
	 * The fade-in runs for 440 ms and then repeats once in reverse. onAnimationRepeat adds a 5000
	 * ms start offset before the reversed pass. The guide therefore fades in, stays for about 5 s,
	 * fades out over 440 ms, and is then hidden by onAnimationEnd.
	 */
	private void showGuideView() {
		Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(1);
		animation.setDuration(440L);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mGuideView.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				animation.setStartOffset(5000L);
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mGuideView.setVisibility(View.GONE);
			}
		});
		mGuideView.startAnimation(animation);
	}
	
	/**
	 * Updates the star before the request and locks it until the request finishes. Success sets
	 * RESULT_OK for the caller and unlocks the star; failure shows a toast and restores the star.
	 * Example: favorite=true selects the star and calls addFavoriteFriends, and on an error the
	 * star is deselected again.
	 */
	final void updateFriendState(final boolean favorite) {
		String[] friendIds = new String[] {
			mResult.divine_result.friend.id
		};
		setTitleBarStarClickable(false);
		setTitleBarStarSelected(favorite);
		LFApiListener listener = new LFApiListener(this) {
			@Override
			public void handleResponse(JSONObject response) {
				setResult(RESULT_OK);
				setTitleBarStarClickable(true);
			}
		};
		LFApiErrorListener errorListener = new LFApiErrorListener(this) {
			@Override
			public void handleError(VolleyError error) {
				showErrorToast(error);
				// Roll the star back to its previous state
				setTitleBarStarSelected(!favorite);
				setTitleBarStarClickable(true);
			}
		};
		if (favorite) {
			LFApiClient.getInstance().addFavoriteFriends(friendIds, listener, errorListener);
		} else {
			LFApiClient.getInstance().removeFavoriteFriends(friendIds, listener, errorListener);
		}
	}
	
	@Override
	protected void onTitleBarStarClick(View v) {
		EasyTrackerUtils.sendEvent("chemistry_result", "click", "favorite");
		GA.trackEvent(this, Category.FAVORITE, Action.TAP);
		
		// A hidden friend has to be confirmed before it can be made a favorite
		if (!mCanFavorite) {
			showFavoriteConfirmationDialog();
		} else {
			// The star's current selection decides the direction: a selected star sends false and
			// removes the favorite.
			updateFriendState(!v.isSelected());
		}
	}

	@Override
	public void onItemShare(int position) {
		// After a share the button stays disabled, and RESULT_OK tells the launching activity that
		// something changed.
		mShareResult.setEnabled(false);
		ChemistryItemResultActivity.this.setResult(RESULT_OK);
	}

	@Override
	public void onCancelShare() {
		mShareDialog = null;
	}	

	@Override
	public void onPositiveButtonClick(DialogInterface dialog) {
		// Unhides the friend first. Only after that succeeds is mCanFavorite set and the friend
		// added as a favorite; on failure the star state is left as it was.
		LFApiClient.getInstance().removeHiddenFriends(new String[] { mResult.divine_result.friend.id }, new LFApiListener(this) {
			@Override
			public void handleResponse(JSONObject response) {
				mCanFavorite = true;
				updateFriendState(true);
			}
		}, new LFApiErrorListener(this) {
			@Override
			public void handleError(VolleyError error) {
				showErrorToast(error);
			}
		});
	}
	
	@Override
	public void onNegativeButtonClick(DialogInterface dialog) {
	}

	@Override
	public void reloadContent() {
		requestResult();
	}
}
