/*
 * Lets the user write a message and post a fortune result to the timeline, next to a preview card
 * of the item being shared. onCreate reads every input from the launching intent, then applies the
 * theme and inflates the screen. It then either shows a preview passed in the intent or fetches
 * one from the server by item code. Tapping the title bar's right item runs onClick, which checks
 * the length, logs analytics and picks the posting request by service type; success finishes with
 * RESULT_OK. Subclasses reuse the protected fields and views and may replace onClick and
 * sendCancelEvent.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.model.result.FeatureItemPreviewTimelineResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.util.ThemeUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.RoundImageView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class ShareTimelineActivity extends BaseActivity implements
		View.OnClickListener, ErrorResponseListener, ResponseListener {
	
	/**
	 * Protected so a subclass can read the sharing context; all four are set once in onCreate from
	 * intent extras.
	 */
	protected LFEnum.LFServiceType mServiceType;
	protected int mEntryId;
	protected String mItemCode;
	protected String mContextCode;

	/**
	 * Bound by ButterKnife.inject in onCreate, so these are null until that call.
	 */
	@InjectView(R.id.activity_title) ActivityTitleView mActivityTitleView;
	@InjectView(R.id.thumbnail) RoundImageView mThumbnailView;
	@InjectView(R.id.title) TextView mTitleView;
	@InjectView(R.id.lead) TextView mLeadView;
	@InjectView(R.id.share_text) EditText mShareMessageEditText;
	@InjectView(R.id.max_char_count) TextView mMaxCharCountView;

	/**
	 * Built in onCreate even when a preview was supplied, so reloadContent always has a request to
	 * re-run.
	 */
	private Session mPreviewSession;
	private LFTimelinePreview mTimelinePreview;
	private String mResultCode;
	private String mResultScore;
	/**
	 * Only the star posting request sends this flag.
	 */
	private boolean mIsTomorrowShare;
	
	/**
	 * Fills the preview card. A remote image URL takes precedence over a bundled resource id, and
	 * when neither is present the thumbnail keeps its layout default.
	 */
	private void setPreview(LFTimelinePreview timelinePreview) {
		if (timelinePreview.image != null) {
			LFApplication.getImageLoader().get(
					timelinePreview.image.url, new ImageListener() {
						// A failed download leaves the thumbnail unchanged.
						@Override
						public void onErrorResponse(VolleyError error) {

						}

						@Override
						public void onResponse(ImageContainer response,
								boolean isImmediate) {
							Bitmap bitmap = response.getBitmap();
							// When the image is not cached, Volley may first call back immediately
							// with a null bitmap and call again once it loads, so a null bitmap is
							// skipped rather than clearing the view.
							if (bitmap != null) {
								mThumbnailView.setImageBitmap(bitmap);
							}
						}
					});
		} else if (timelinePreview._image_resource != 0) {
			mThumbnailView.setImageResource(timelinePreview._image_resource);
		}

		mTitleView.setText(timelinePreview.title);
		mLeadView.setText(timelinePreview.text1);

	}

	@Override
	public void onClick(final View v) {
		final String message = mShareMessageEditText.getText().toString();
		int messageLength = message.length();
		Resources res = getResources();
		// The limit comes from a resource. A message of exactly maxLength characters is accepted;
		// one character more shows the toast and stops.
		int maxLength = res.getInteger(R.integer.max_text_share_length);
		if (messageLength > maxLength) {
			Toast.makeText(this, getString(R.string.message_max_length, maxLength), Toast.LENGTH_LONG).show();
			return;
		}

		Session session = null;
		
		// The analytics label is the item code for item-based types and the entry id for forum;
		// forum_context and psychology_free send no event here.
		switch (mServiceType) {
		case star:
		case cp:
		case onestep:
		case flowchart:
		case feature:
			GA.trackEventWithLabel(this, Category.SEND, Action.TAP, mItemCode);
			break;
		case forum:
			GA.trackEventWithLabel(this, Category.SEND, Action.TAP, String.valueOf(mEntryId));
			break;
		}    
		
		// A null mServiceType would throw here, so the launching intent must carry service_type.
		switch (mServiceType) {
		case star:
			EasyTrackerUtils.sendEvent("star_result_share",	"click", "timeline_finish");
			// Star sharing also sends the score, the preview's lead text and whether the share is
			// for tomorrow.
			session = FortuneClient.postStarItemTimeline(mItemCode, mResultScore, message, mTimelinePreview.text1, mIsTomorrowShare);
			break;
		case cp:
			EasyTrackerUtils.sendEvent("cp_result_share", "click", "timeline_finish");
			session = FortuneClient.postCpItemTimeline(mItemCode, message);
			break;
		case flowchart:
			EasyTrackerUtils.sendEvent("shinri_result_share", "click", "timeline_finish");
			session = FortuneClient.postFlowchartItemTimeline(mItemCode, mResultCode, message);
			break;
		case onestep:
			EasyTrackerUtils.sendEvent("shinri_result_share", "click", "timeline_finish");
			session = FortuneClient.postOnestepItemTimeline(mItemCode, message);
			break;
		case feature:
			EasyTrackerUtils.sendEvent("feature_result_share", "click", "timeline_finish");
			session = FortuneClient.postFeatureItemTimeline(mItemCode, message);
			break;
		case forum:
			EasyTrackerUtils.sendEvent("forum_result_share", "click", "timeline_finish");
			session = FortuneClient.postForumEntryTimeline(mEntryId, message);
			break;
		case forum_context:
			session = FortuneClient.postForumEntryContextTimeline(mContextCode, message);
			break;
		case psychology_free:
			session = FortuneClient.postPsychologyItemTimeline(mItemCode, message);
			break;
		}
		// session stays null only for a service type not listed above, and then the tap does
		// nothing further.
		if (session != null) {
			session.bindActivity(this);
			session.execute(new ResponseListener() {
				@Override
				public void onResponse(Session requestor, Response response) {
					Toast.makeText(ShareTimelineActivity.this, R.string.message_timeline_share, Toast.LENGTH_LONG).show();
					// RESULT_OK tells the caller the post went through; on error the screen stays
					// open so the user can tap send again.
					setResult(RESULT_OK);
					finish();
				}
			}, new ErrorResponseListener() {
				@Override
				public void onError(Session requestor,
						LFApiStatus apiStatus, VolleyError volleyError) {
					FortuneUtils.showError(ShareTimelineActivity.this, apiStatus, volleyError);
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		// Every extra is optional as far as this method goes: missing strings become null and
		// entry_id falls back to 0.
		mTimelinePreview = (LFTimelinePreview) intent.getSerializableExtra("timeline_preview");
		mItemCode = intent.getStringExtra("item_code");
		mServiceType = (LFEnum.LFServiceType) intent.getSerializableExtra("service_type");
		mResultCode = intent.getStringExtra("result_code");
		mResultScore = intent.getStringExtra("result_point");
		mEntryId = intent.getIntExtra("entry_id", 0);
		mContextCode = intent.getStringExtra("context_code");
		String fillInText = intent.getStringExtra("fill_in_text");
		mIsTomorrowShare = intent.getBooleanExtra("is_tomorrow_share", false);
		
		// setTheme must come before setContentView, otherwise the inflated views would not use the
		// requested theme.
		int themeId = intent.getIntExtra("extra_theme",
                R.style.AppTheme);
        setTheme(themeId);
		
		setContentView(R.layout.a_share_timeline);
		// Injection needs the inflated layout, so it must follow setContentView.
		ButterKnife.inject(this);

		ImageView checkIcon = ButterKnife.findById(this, R.id.check_icon);
		ViewGroup menuProgressBar = ButterKnife.findById(this, R.id.menu_progress_bar);
		
        // The right title item acts as the send button handled by onClick.
        mActivityTitleView.setOnRightItemClickListener(this);
        
        mActivityTitleView.setOnLeftItemClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	    		InputMethodManager inputMethodManager =
	        			(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	    		// Hides the keyboard before leaving so it does not stay up over the previous
	    		// screen.
	    		inputMethodManager.hideSoftInputFromWindow(mShareMessageEditText.getWindowToken(), 0);
	    		
	    		sendCancelEvent();
	    		finish();
			}
        	
        });
        
        // Prefills the message; no length limit is applied to this text here.
        mShareMessageEditText.setText(fillInText);
        
        // The keyboard opens automatically only when a network connection is available.
        if (NetworkUtils.isConnected(this)) {
        	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        
        // Theme 対応
        int themeTextColor = ThemeUtils.getThemeColor(this, R.attr.oktagram_input_text_hint_color);
        mShareMessageEditText.setHintTextColor(themeTextColor);
        mLeadView.setTextColor(themeTextColor);
        // Every child of the progress bar container is cast to TextView, so the layout must hold
        // only TextViews there.
        for (int i = 0; i < menuProgressBar.getChildCount(); i++) {
        	TextView childView = (TextView) menuProgressBar.getChildAt(i);
        	childView.setTextColor(themeTextColor);
        }
        
        int themeResId = ThemeUtils.getThemeResourceId(this, R.attr.oktagram_message_image_background);
        checkIcon.setBackgroundResource(themeResId);
        // EndTheme
		
		mPreviewSession = FortuneClient.featureItemPreviewTimeline(mItemCode);
		mPreviewSession.bindActivity(this);
		mPreviewSession.setThemeType(this, TitleBarActivity.ThemeType.CP);
		mPreviewSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));

		// A preview passed in the intent avoids a network call; with neither a preview nor an item
		// code the card stays empty.
		if (mTimelinePreview != null) {
			setPreview(mTimelinePreview);
		} else if (!TextUtils.isEmpty(mItemCode)) {
			mPreviewSession.execute(this, this);
		}
	}
	
	/**
	 * When the preview fetch fails, only the title bar's right text is cleared and the card is
	 * left as it was.
	 */
	@Override
	public void onError(Session requestor, LFApiStatus apiStatus,
			VolleyError volleyError) {
		mActivityTitleView.setRightText("");
	}

	/**
	 * Shows the fetched preview and moves focus to the message box so the user can type straight
	 * away.
	 */
	@Override
	public void onResponse(Session requestor, Response response) {
		FeatureItemPreviewTimelineResult result = response.getResult(FeatureItemPreviewTimelineResult.class);
		mTimelinePreview = result.timeline_preview;
		setPreview(result.timeline_preview);
		mShareMessageEditText.requestFocus();	
	}
	
	/**
	 * Re-runs the same preview request with this activity as both listeners.
	 */
	@Override
	public void reloadContent() {
		mPreviewSession.execute(this, this);
	}
	
	/**
	 * Records a cancel tap; the left title item calls it before finishing, and subclasses may
	 * override it.
	 */
	protected void sendCancelEvent() {
		GA.trackEvent(this, Category.CANCEL, Action.TAP);
	}
	
}
