/*
 * Shows the detail page for one teller, identified by the "service_code" intent extra. onCreate
 * binds the views, opens a session for that code and registers this activity as its listener;
 * onResponse then fills the title, the media area, the text fields and the description list from
 * the CpTellerResult. The media area is either a WebView holding an iframe for the teller's movie
 * URL or a network image scaled to the screen width. When the embedded player asks for fullscreen,
 * YouTubeWebChromeClient moves the player's view into a fullscreen container and hides the
 * content. hideCustomView reverses this and is reached from back, pause or the player itself, with
 * a non-null mYouTubeCustomView marking the fullscreen state.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFCpTeller;
import jp.quatenex.linefortune.android.model.LFCpTeller.LFDescription;
import jp.quatenex.linefortune.android.model.result.CpTellerResult;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class CpTellerActivity extends BaseActivity implements OnClickListener, 
        ResponseListener {
    
    private final static int YOUTUBE_WIDTH = 560;
    private final static int YOUTUBE_HEIGHT = 315;
    /**
     * Height per unit of width, 315 / 560 = 0.5625, so a 1080px wide screen gives a movie height
     * of (int) 607.5 = 607.
     */
    private final static float YOUTUBE_ASPECT_RATIO = 
            (float) YOUTUBE_HEIGHT / (float) YOUTUBE_WIDTH;
    
    /**
     * Read once in onCreate and reused for the session, the analytics labels and the extra passed
     * on to the review list.
     */
    private String mServiceCode;
    private Session mSession;
    
    /**
     * These view fields stay non-private because CpTellerActivity$$ViewInjector assigns them
     * directly.
     */
    ActivityTitleView mActivityTitleView;
    
    NetworkImageView mTellerImage;
    
    WebView mTellerMovie;
    
    TextView mTellerName;
    
    TextView mTellerNameKana;
    
    AnchorClickableTextView mTellerDetail;
    
    View mTellerFeaturedMediaGroup;
    
    AnchorClickableTextView mTellerFeaturedMedia;

    AnchorClickableTextView mTellerMethod;
    
    TextView mTellerCopyright;
    
    View mTellerDescriptionGroup;

    ViewGroup mTellerDescription;
    
    ViewGroup mYouTubeFullscreenContainer;
    
    ViewGroup mContentView;
    
    /**
     * Non-null exactly while a fullscreen player view is shown; set together with
     * mCustomViewCallback, which must be told when that view goes away.
     */
    View mYouTubeCustomView;
    CustomViewCallback mCustomViewCallback;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teller);
        
        // Must run after setContentView so the required views exist, and before any field below is
        // used.
        ButterKnife.inject(this);
        
        mActivityTitleView.setOnRightItemClickListener(this);
        
        mServiceCode = getIntent().getStringExtra("service_code");
        // The session is given this activity and a silencer that excludes the title view before
        // openSession runs; the listener is added last, and the result arrives in onResponse.
        mSession = FortuneClient.cpTeller(mServiceCode);
        mSession.setFragmentActivity(this);
        mSession.setActivityElementsSilencer(
                ActivityElementsSilencer.createExcludingTitleView(this));
        mSession.openSession(this, ThemeType.CP);
        mSession.addResponseListener(this);
    }
    
    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        
        // WebView.onPause and onResume exist only from API 11, so older devices skip them and the
        // annotation silences lint's API check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mTellerMovie.onPause();
        }
        
        // Leaving the activity while fullscreen restores the normal layout and notifies the
        // player's callback.
        if (mYouTubeCustomView != null) {
            hideCustomView();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        
        // A page view is sent on every resume, labelled with the service code.
        GA.trackEventWithLabel(this, 
                Category.PAGE_VIEW, Action.VIEW, mServiceCode);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mTellerMovie.onResume();
        }
    }

    public String getMovieHtml(String movieUrl) {
        // Escape the URL so it cannot break out of the src attribute
        String safeUrl = movieUrl == null ? null : TextUtils.htmlEncode(movieUrl);
        // The iframe fills the whole WebView (100% by 100%, zero body margin), and allowfullscreen
        // lets the player request fullscreen, which WebView reports through onShowCustomView.
        return "<html><body style=\"margin:0;padding:0;\"><iframe " +
                "width=\"100%\" height=\"100%\" " +
                "src=\"" + safeUrl + "\" " +
                "frameborder=\"0\" allowfullscreen></iframe></body></html>";
    }

    public void hideCustomView() {
        // Does nothing when not fullscreen, so back, pause and the player may all call it. Steps:
        // detach the player view, clear the flag, hide the container, notify the player, then show
        // the content again.
        if (mYouTubeCustomView != null) {
            mYouTubeCustomView.setVisibility(View.GONE);
            mYouTubeFullscreenContainer.removeView(mYouTubeCustomView);
            mYouTubeCustomView = null;
            mYouTubeFullscreenContainer.setVisibility(View.GONE);
            mCustomViewCallback.onCustomViewHidden();
            mContentView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first and finishes the activity only on the next press.
        if (mYouTubeCustomView != null) {
            hideCustomView();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public void onClick(View v) {
        // Right item of the title view
        setResult(201);
        finish(LFIntent.TransitionType.MODAL);
    }
    
    /**
     * Click handler for the two buttons wired by the view injector; any other id falls through the
     * switch and is ignored.
     */
    public void onClickMenu(View view) {
        switch (view.getId()) {
            case R.id.header_next_button:
                GA.trackEvent(this, 
                        Category.TELLER_TOP_BUTTON, Action.TAP);
                finish();
                break;
            case R.id.teller_review_button:
                EasyTrackerUtils.sendEvent("cp_teller_detail", "click", 
                        EventLabel.reviewLabel(mServiceCode));

                GA.trackEvent(this, 
                        Category.CP_REVIEW_BUTTON, Action.TAP);
                Intent intent = new Intent(this, CpReviewListActivity.class);
                intent.putExtra("service_code", mServiceCode);
                // The review list gets the same service code and is opened with the SLIDE
                // transition type.
                startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
                break;
        }
    }
    
    @Override
    public void reloadContent() {
        // Registers this activity again on the existing session so that onResponse runs once more.
        mSession.addResponseListener(this);
    }
    
    @Override
    public void onResponse(Session client, Response response) {
        // Precondition: the result, its teller and the teller's parent_service are all non-null,
        // since they are read without checks.
        final CpTellerResult cpTellerResult = 
                response.getResult(CpTellerResult.class);
        final LFCpTeller lfCpTeller = cpTellerResult.teller;
        
        mActivityTitleView.setTitle(lfCpTeller.parent_service.name);
        
        // Null and empty movie URLs both take the image branch.
        if (!TextUtils.isEmpty(lfCpTeller.movie_url)) {
            // For example, a 720px screen gives 720 * 0.5625 = 405px of movie height.
            int height = (int) (ViewUtils.getScreenWidth() * YOUTUBE_ASPECT_RATIO);
            mTellerMovie.getLayoutParams().height = height;
            mTellerMovie.setVisibility(View.VISIBLE);
            mTellerImage.setVisibility(View.GONE);
            
            mTellerMovie.setWebChromeClient(new YouTubeWebChromeClient());
            // The embedded player needs JavaScript and plugins, and the chrome client set above
            // handles its fullscreen requests.
            mTellerMovie.getSettings().setJavaScriptEnabled(true);
            mTellerMovie.getSettings().setPluginState(PluginState.ON);
	        // The page is built locally from getMovieHtml, so an empty base URL is passed.
	        mTellerMovie.loadDataWithBaseURL("", 
	                getMovieHtml(lfCpTeller.movie_url), "text/html", "UTF-8", "");
        } else {
            // Keeps the image's own aspect ratio at full screen width; a 600x400 image on a 1080px
            // screen gives ratio 0.667 and height 720.
            float ratio = (float) lfCpTeller.parent_service.teller_image.height / 
                    (float) lfCpTeller.parent_service.teller_image.width;
            int height = (int) (ratio * ViewUtils.getScreenWidth());
            mTellerImage.getLayoutParams().height = height;
            mTellerImage.setImageUrl(lfCpTeller.parent_service.teller_image.url,
                    LFApplication.getImageLoader());
        }
        
        mTellerName.setText(lfCpTeller.name);
        mTellerNameKana.setText(lfCpTeller.name_kana);
        
        mTellerDetail.setText(lfCpTeller.detail);
        
        mTellerMethod.setText(lfCpTeller.method);
        mTellerCopyright.setText(lfCpTeller.parent_service.copyright);
        
        // An empty list hides the whole description group; otherwise each entry appends a title
        // view followed by its detail view, in list order.
        if (lfCpTeller.description.size() == 0) {
            mTellerDescriptionGroup.setVisibility(View.GONE);
        } else {
            for (LFDescription lfDescription : lfCpTeller.description) {
                // Third argument is a theme style attribute id
                TextView title = new TextView(this, null, 
                        2130771976);
                title.setText(lfDescription.title);
                
                AnchorClickableTextView detail = 
                        new AnchorClickableTextView(this, 
                                null, 2130771975);
                detail.setText(lfDescription.detail);
                
                mTellerDescription.addView(title);
                mTellerDescription.addView(detail);
            }
        }
        
        // Only null hides the featured media group; an empty string still shows it, with blank
        // text.
        if (lfCpTeller.featured_media == null) {
            mTellerFeaturedMediaGroup.setVisibility(View.GONE);
        } else {
            mTellerFeaturedMedia.setText(lfCpTeller.featured_media);
        }
    }
    
    /**
     * As an inner class it shares the activity's fullscreen fields with hideCustomView.
     */
    private class YouTubeWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second fullscreen request while one is already shown is refused by telling its
            // callback at once that it is hidden.
            if (mYouTubeCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            
            FrameLayout.LayoutParams layoutParams = 
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 
                            ViewGroup.LayoutParams.MATCH_PARENT, 
                            Gravity.CENTER);
            // The player view fills the container and is recorded as the fullscreen state; the
            // content is then hidden and the container brought to the front.
            mYouTubeFullscreenContainer.addView(view, layoutParams);
            mYouTubeCustomView = view;
            mCustomViewCallback = callback;
            mContentView.setVisibility(View.GONE);
            mYouTubeFullscreenContainer.setVisibility(View.VISIBLE);
            mYouTubeFullscreenContainer.bringToFront();
        }

        @Override
        public void onHideCustomView() {
            // Exit from the player goes through the same path as back and pause.
            hideCustomView();
        }
    }
    
}
