/*
 * Shows the feature top screen: a column of banner images and a list of items, both filled from a
 * Session response. onCreate binds the views, links the title bar, creates the session with
 * FortuneClient.featureTop, binds it to this activity, sets a silencer that leaves out the title
 * view, starts loading with the HOME theme and registers this activity as listener. onResponse
 * then adds one NetworkImageView per banner and appends the items to the list. Tapping the list
 * title opens FeatureItemListActivity modally; tapping a banner logs its URL to two analytics
 * channels and opens it modally.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFFeatureItemMinimum;
import jp.quatenex.linefortune.android.model.result.FeatureTopResult;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.ItemListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

/**
 * Implementing ResponseListener lets the session deliver its result straight to onResponse.
 */
public class FeatureActivity extends BaseActivity implements ResponseListener {

    // Injected by FeatureActivity$$ViewInjector
    ViewGroup mBannerContainer;

    /**
     * Receives the items from each response.
     */
    ItemListView mOtherList;

    /**
     * Created in onCreate and reused by reloadContent; null until onCreate has run.
     */
    private Session mSession;

    /**
     * Attached to the list title's click by FeatureActivity$$ViewInjector.
     */
    public void onClickItemListTitle(View v) {
        startActivityForResult(new Intent(this, FeatureItemListActivity.class),
                TransitionType.MODAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feature);
        // Must come after setContentView and before any use of mBannerContainer or mOtherList,
        // since it fills those fields from the layout just set.
        ButterKnife.inject(this);

        final ActivityTitleView titleView = ButterKnife.findById(this, R.id.title_bar);
        titleView.setRightActivity(this);

        mSession = FortuneClient.featureTop();
        mSession.bindActivity(this);
        mSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
        mSession.load(this, ThemeType.HOME);
        mSession.setResponseListener(this);
    }

    @Override
    public void reloadContent() {
        // Only registers this activity as listener again; load is not called a second time here.
        mSession.setResponseListener(this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        final FeatureTopResult result = response.getResult(FeatureTopResult.class);

        // Views are appended to mBannerContainer without clearing it first.
        for (final LFBanner banner : result.banners) {
            // Scale the banner to the screen width, keeping the image's aspect ratio
            final int bannerHeight = (int) ((float) banner.image.height / banner.image.width
                    * ViewUtils.getScreenWidth());
            final NetworkImageView iv = new NetworkImageView(this);
            // For a 640x200 image on a 1080-pixel-wide screen: 200 / 640 = 0.3125, times 1080 =
            // 337.5, cut to 337 by the int cast. The float cast keeps 200 / 640 from becoming 0 in
            // integer division.
            iv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight));
            iv.setImageUrl(banner.image.url, LFApplication.getImageLoader());
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read when tapped, from the banner captured by this listener.
                    final String url = banner.getNextUrl();
                    EasyTrackerUtils.sendEvent("feature_banner", "click", url);
                    GA.trackEventWithLabel(FeatureActivity.this, Category.FEATURE_BANNER, Action.TAP, url);

                    startActivityForResult(url, TransitionType.MODAL);
                }
            });
            mBannerContainer.addView(iv);
        }

        final List<LFFeatureItemMinimum> items = result.items;
        // A null or empty item list leaves mOtherList unchanged.
        if (items != null && items.size() > 0) {
            mOtherList.addItems(items);
        }
    }
}
